package unnamed;

/** Stand-in for the Kotlin compiler's data-class hash step for a boolean. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
