package unnamed;

/** Stand-in for Compose UI's IntSize equality on packed sizes. */
public final class IntSizes {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
