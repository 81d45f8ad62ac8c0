package unnamed;

/** Stand-in for androidx.collection's FloatSet: its control bytes, elements and capacity. */
public final class ScratchBuffer {
    public long[] bits;
    public float[] floats;
    public int capacity;
}
