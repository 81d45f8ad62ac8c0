package unnamed;

/** Stand-in for Compose UI's Constraints: min/max width and height packed 16 bits each into a long, 0xFFFF is unbounded. */
public final class PackedPosition {
    public static final int INFINITY = Integer.MAX_VALUE;
    public final long a;

    public PackedPosition(long packed) {
        this.a = packed;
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
        return "Constraints(minWidth = " + minWidth(a) + ", maxWidth = " + maxWidth(a) + ", minHeight = " + minHeight(a) + ", maxHeight = " + maxHeight(a) + ")";
    }
}
