package unnamed;

/** Stand-in for Compose foundation's InlineDensity: density and font scale packed as two float bit patterns. */
public final class InlineDensity {
    public static final long UNSPECIFIED = of(Float.NaN, Float.NaN);

    public static long of(float density, float fontScale) {
        return (long) Float.floatToRawIntBits(density) << 32 | (Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL);
    }

    public static String toString(long packed) {
        if (packed == UNSPECIFIED) {
            return "InlineDensity.Unspecified";
        }
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) packed) + ')';
    }
}
