package unnamed;

/** Stand-in for the Compose runtime's operation argument container: the object arguments by slot. */
public interface Holder {
    Object get(int slot);
}
