package unnamed;

/** Stand-in for the Kotlin stdlib's throw helpers: each call throws. */
public final class Errors {
    private Errors() {
    }

    /** require(...) failing: IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An exhaustive when that matched nothing. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** error(...): IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** What follows a call that returns Nothing, reached anyway. */
    public static void fail() {
        throw new kotlin.KotlinNothingValueException();
    }
}
