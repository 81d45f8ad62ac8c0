package unnamed;

/** Stand-in for the Kotlin stdlib's collection throw helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
