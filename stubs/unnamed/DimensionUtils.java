package unnamed;

/** Stand-in for Compose UI's DpSize(width, height): both floats packed into a long. */
public final class DimensionUtils {
    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
