package unnamed;

/** Stand-in for the Kotlin stdlib's throw helpers: each call throws. */
public final class Errors {
    /** require(...) failing: IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An exhaustive when that matched nothing. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The stub R8 leaves for a call whose target has no implementation. */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** error(message): IllegalStateException. */
    /** error(...): IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over a sealed type that matched no branch. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** What follows a call that returns Nothing, reached anyway. */
    public static void fail() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static void noWhenBranch() {
        noWhenBranchMatched();
    }
}
