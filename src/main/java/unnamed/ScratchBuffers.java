/*
 * Static setup builds a scratch buffer sized from a capacity clamped to at least seven, then
 * creates the shared empty float array.
 */
package unnamed;

import java.util.Arrays;

public abstract class ScratchBuffers {

    public static final float[] emptyFloats;

    static {
        ScratchBuffer sb = new ScratchBuffer();
        sb.bits = HashTableSupport.EMPTY_METADATA;
        sb.floats = ScratchBuffers.emptyFloats;
        int data_size = HashTableSupport.capacityFor(0);
        // Mimic clamp
        final int noCapacity = 0;
        final int minCapacity = 7;
        int log2 = data_size > 0 ? Math.max(minCapacity, HashTableSupport.normalizeCapacity(data_size)) : noCapacity;
        sb.capacity = log2;
        long[] stars;
        if (log2 == 0) {
            stars = HashTableSupport.EMPTY_METADATA;
        } else {
            // Reserves capacity plus eight bytes, rounded up to whole longs: capacity 7 gives (22
            // & ~7) >> 3 = 2 longs.
            int length = (log2 + 15 & ~7) >> 3;
            stars = new long[length];
            Arrays.fill(stars, 0, length, -9187201950435737472L);
        }
        sb.bits = stars;
        int slot = log2 >> 3;
        // Sets the byte at index capacity to all ones; for capacity 7 that is the top byte of long
        // 0.
        long mask = 255L << ((log2 & 7) << 3);
        stars[slot] = stars[slot] & ~mask | mask;
        HashTableSupport.maxSize(sb.capacity);
        sb.floats = new float[log2];
        emptyFloats = new float[0];
    }
}
