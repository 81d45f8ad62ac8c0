package unnamed;

/** Stand-in for Compose UI's IntOffset equality on packed offsets. */
public final class IntOffsets {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
