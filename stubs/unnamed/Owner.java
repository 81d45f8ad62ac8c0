package unnamed;

/** Stand-in for Compose UI's Owner (the view hosting the layout nodes). */
public interface Owner {
}
