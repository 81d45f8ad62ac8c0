// Stands in for Compose graphics' Color(argb: Long), the argb in the packed colour's high 32 bits, and Color.equals on packed colours.
package unnamed;

public final class Colors {
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
