package unnamed;

/** Stand-in for the Kotlin stdlib's collection throw helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Boxes and drops an int result (Kotlin's Unit-typed expression statement). */
    public static void l(int value) {
    }

    /** CollectionsKt.throwCountOverflow. */
    public static void throwOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
