package unnamed;

/** Stand-in for Compose foundation's InlineDensity: density and font scale packed as two float bit patterns. */
public final class qi0 {
    public static final long a = a(Float.NaN, Float.NaN);

    public static long a(float density, float fontScale) {
        return (long) Float.floatToRawIntBits(density) << 32 | (Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL);
    }

    public static String b(long packed) {
        if (packed == a) {
            return "InlineDensity.Unspecified";
        }
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) packed) + ')';
    }
}
