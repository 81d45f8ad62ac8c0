package unnamed;

/** Stand-in for Compose UI's IntOffset plus on packed (x, y) offsets. */
public final class OffsetMath {
    public static long add(long a, long b) {
        return (long) ((int) (a >> 32) + (int) (b >> 32)) << 32 | (((int) a + (int) b) & 0xFFFFFFFFL);
    }
}
