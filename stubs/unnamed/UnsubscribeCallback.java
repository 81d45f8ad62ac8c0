package unnamed;

/** Stand-in for a listener entry's callback (library internals). */
public interface UnsubscribeCallback {
}
