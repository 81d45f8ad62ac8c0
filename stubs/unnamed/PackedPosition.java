package unnamed;

/** Stand-in for Compose UI's Constraints: min/max width and height packed 16 bits each into a long, 0xFFFF is unbounded. */
public final class PackedPosition {
    public static final int INFINITY = Integer.MAX_VALUE;
    public final long value;

    public PackedPosition(long packed) {
        this.value = packed;
    }

    static int field(long packed, int shift) {
        int v = (int) (packed >>> shift) & 0xFFFF;
        return v == 0xFFFF ? INFINITY : v;
    }

    public static int minWidth(long c) {
        return field(c, 48);
    }

    public static int maxWidth(long c) {
        return field(c, 32);
    }

    public static int minHeight(long c) {
        return field(c, 16);
    }

    public static int maxHeight(long c) {
        return field(c, 0);
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static Object box(long c) {
        return new PackedPosition(c);
    }

    @Override
    public String toString() {
        return "Constraints(minWidth = " + minWidth(value) + ", maxWidth = " + maxWidth(value) + ", minHeight = " + minHeight(value) + ", maxHeight = " + maxHeight(value) + ")";
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    /** Constraints.copy with defaults: a set mask bit (1 min width, 2 max width, 4 min height, 8 max height) keeps that bound. */
    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return OffsetUtils.build((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }
}
