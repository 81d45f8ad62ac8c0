package unnamed;

/** Stand-in for Compose's checkPrecondition failure: IllegalStateException. */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
