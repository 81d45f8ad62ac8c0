// Stands in for Compose UI's IntSize, boxed (width in the high 32 bits, height in the low).
package unnamed;

public final class IntSizeBox {
    public final long packed;

    private IntSizeBox(long packed) {
        this.packed = packed;
    }

    public static IntSizeBox box(long packed) {
        return new IntSizeBox(packed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntSizeBox && ((IntSizeBox) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
