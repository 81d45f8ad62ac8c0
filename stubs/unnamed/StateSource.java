package unnamed;

/** Stand-in for the key object StateKeyHolder's element compares by identity. */
public interface StateSource {
}
