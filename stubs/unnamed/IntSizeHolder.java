package unnamed;

/** Stand-in for Compose UI's boxed IntSize: width in the high 32 bits of packed, height in the low. */
public final class IntSizeHolder {
    public final long packed;

    private IntSizeHolder(long packed) {
        this.packed = packed;
    }

    public static IntSizeHolder box(long packed) {
        return new IntSizeHolder(packed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntSizeHolder other && other.packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
