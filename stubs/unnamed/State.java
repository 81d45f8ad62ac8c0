package unnamed;

/** Stand-in for Compose runtime's State: a value read. */
public interface State {
    Object getValue();
}
