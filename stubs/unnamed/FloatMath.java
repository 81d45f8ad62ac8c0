package unnamed;

/** Stand-in for Compose foundation's float helpers: isNearZero is |value| < 0.5. */
public final class FloatMath {
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.5f;
    }
}
