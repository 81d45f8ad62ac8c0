package unnamed;

/** Stand-in for a library delegate type (type only). */
public interface LibraryDelegate {
}
