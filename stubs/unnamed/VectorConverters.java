// Stands in for Compose animation's IntSize.VectorConverter: a packed size to (width, height) and back.
package unnamed;

public final class VectorConverters {
    public static final TypeConverter INT_SIZE = new TypeConverter(
            s -> new float[] {((IntSizeBox) s).packed >> 32, (int) ((IntSizeBox) s).packed},
            v -> IntSizeBox.box(((long) Math.round(((float[]) v)[0]) << 32) | (Math.round(((float[]) v)[1]) & 0xFFFFFFFFL)));
}
