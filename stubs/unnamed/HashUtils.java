package unnamed;

/** Stand-in for the Kotlin compiler's data-class hash outlines for int and boolean fields. */
public final class HashUtils {
    /** One step of a data-class hash: (acc + hash(value)) * multiplier. */
    public static int mix(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
