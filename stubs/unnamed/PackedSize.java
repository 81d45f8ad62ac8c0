package unnamed;

/** Stand-in for Compose UI's Size equality on packed sizes. */
public final class PackedSize {
    private PackedSize() {
    }

    public static boolean sizesEqual(long a, long b) {
        return a == b;
    }
}
