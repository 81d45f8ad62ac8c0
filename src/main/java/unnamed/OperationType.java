package unnamed;

/** The kinds of GATT operation whose completion is awaited. */
public enum OperationType {
    CLIENT_WRITE
}
