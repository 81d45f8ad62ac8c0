package unnamed;

/** Stand-in for Compose UI's Constraints builders, in PackedPosition's packing. */
public final class OffsetUtils {
    static long part(int v) {
        return v == PackedPosition.INFINITY ? 0xFFFF : Math.min(v, 0xFFFE);
    }

    public static long build(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return part(minWidth) << 48 | part(maxWidth) << 32 | part(minHeight) << 16 | part(maxHeight);
    }

    /** Constraints(minWidth, maxWidth) with Kotlin's default mask: a set bit 1/2 takes 0 and unbounded; heights are 0 to unbounded. */
    public static long defaultConstraints(int minWidth, int maxWidth, int mask) {
        return build((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? PackedPosition.INFINITY : maxWidth, 0, PackedPosition.INFINITY);
    }

    /** Constrains a packed (width, height) size to the constraints. */
    public static long constrain(long constraints, long size) {
        int w = Math.max(PackedPosition.minWidth(constraints), Math.min(PackedPosition.maxWidth(constraints), (int) (size >> 32)));
        int h = Math.max(PackedPosition.minHeight(constraints), Math.min(PackedPosition.maxHeight(constraints), (int) size));
        return (long) w << 32 | (h & 0xFFFFFFFFL);
    }
}
