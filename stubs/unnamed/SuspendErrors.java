package unnamed;

/** Stand-in for the Kotlin stdlib's argument and state throw helpers. */
public final class SuspendErrors {
    private SuspendErrors() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** check(...) / error(...) failing: IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
