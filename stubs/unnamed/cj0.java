package unnamed;

/** Stand-in for androidx.core's Insets: left (a), top (b), right (c), bottom (d). */
public final class cj0 {
    public static final cj0 NONE = new cj0(0, 0, 0, 0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    private cj0(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** Insets.of: all zero gives NONE. */
    public static cj0 a(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new cj0(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof cj0 other && a == other.a && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + d + "}";
    }
}
