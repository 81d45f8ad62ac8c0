package unnamed;

/** Stand-in for the Kotlin stdlib's collection throw helpers. */
public final class ArrayUtils {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Boxes and drops an int result (Kotlin's Unit-typed expression statement). */
    public static void discard(int value) {
    }

    /** CollectionsKt.throwCountOverflow. */
    public static void throwOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static java.util.List asList(Object[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(bytes, from, to);
    }

    /** take(n) of a byte array (the count comes first here), as a list. */
    public static java.util.List take(int n, byte[] bytes) {
        return kotlin.collections.ArraysKt.take(bytes, n);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return kotlin.collections.ArraysKt.plus(a, b);
    }
}
