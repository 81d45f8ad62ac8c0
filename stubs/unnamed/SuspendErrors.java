package unnamed;

/** Stand-in for the Kotlin stdlib's argument and state throw helpers. */
public final class SuspendErrors {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
