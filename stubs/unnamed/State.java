package unnamed;

/** Stand-in for Compose's State: a value read (shared with issue 5). */
public interface State {
    Object getValue();
}
