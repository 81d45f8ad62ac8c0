// Stands in for Compose UI's TextUnit: Unspecified and equality.
package unnamed;

public final class TextUnits {
    /** TextUnit.Unspecified: unit type 0, value NaN. */
    public static final long UNSPECIFIED = 0x7FC00000L;

    public static boolean sameValue(long a, long b) {
        return a == b;
    }
}
