package unnamed;

/** Stand-in for Compose UI's Size equality on packed sizes. */
public final class PackedSize {
    public static boolean sizesEqual(long a, long b) {
        return a == b;
    }

    public long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Compose's Size.isEmpty: a width or height of zero or less. */
    public static boolean isEmpty(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32)) <= 0f || Float.intBitsToFloat((int) packed) <= 0f;
    }
}
