package unnamed;
// Stands in for Compose runtime's SnapshotIdSet.

import java.util.Arrays;

/** Stand-in for Compose runtime's SnapshotIdSet: ids from lowerBound in two 64-bit words, lower ids in a sorted array. */
public final class BitMask {
    public static final BitMask EMPTY = new BitMask(0L, 0L, 0L, null);
    public final long upperBits;
    public final long lowerBits;
    public final long lowerBound;
    public final long[] belowBits;

    public BitMask(long upperBits, long lowerBits, long lowerBound, long[] belowBits) {
        this.upperBits = upperBits;
        this.lowerBits = lowerBits;
        this.lowerBound = lowerBound;
        this.belowBits = belowBits;
    }

    public boolean get(long id) {
        long offset = id - lowerBound;
        if (offset >= 0 && offset < 64) {
            return (lowerBits & 1L << offset) != 0;
        }
        if (offset >= 64 && offset < 128) {
            return (upperBits & 1L << (offset - 64)) != 0;
        }
        return offset < 0 && belowBits != null && Arrays.binarySearch(belowBits, id) >= 0;
    }

    public BitMask set(long id) {
        long offset = id - lowerBound;
        if (offset >= 0 && offset < 64) {
            // A new set is built even when the id is already present, unlike Compose's
            // SnapshotIdSet, which then returns itself.
            return new BitMask(upperBits, lowerBits | 1L << offset, lowerBound, belowBits);
        }
        if (offset >= 64 && offset < 128) {
            return new BitMask(upperBits | 1L << (offset - 64), lowerBits, lowerBound, belowBits);
        }
        if (offset < 0) {
            if (get(id)) {
                return this;
            }
            long[] below = belowBits == null ? new long[] {id} : Arrays.copyOf(belowBits, belowBits.length + 1);
            below[below.length - 1] = id;
            Arrays.sort(below);
            return new BitMask(upperBits, lowerBits, lowerBound, below);
        }
        // Past the window: move the window up by 64, sending the lower word's ids below.
        long[] below = belowBits == null ? new long[0] : belowBits;
        for (int bit = 0; bit < 64; bit++) {
            if ((lowerBits & 1L << bit) != 0) {
                below = Arrays.copyOf(below, below.length + 1);
                below[below.length - 1] = lowerBound + bit;
            }
        }
        Arrays.sort(below);
        return new BitMask(0L, upperBits, lowerBound + 64, below.length == 0 ? null : below).set(id);
    }

    public BitMask clear(long id) {
        long offset = id - lowerBound;
        if (offset >= 0 && offset < 64) {
            // Also new when the id was absent; SnapshotIdSet returns itself then.
            return new BitMask(upperBits, lowerBits & ~(1L << offset), lowerBound, belowBits);
        }
        if (offset >= 64 && offset < 128) {
            return new BitMask(upperBits & ~(1L << (offset - 64)), lowerBits, lowerBound, belowBits);
        }
        if (offset < 0 && get(id)) {
            long[] below = Arrays.stream(belowBits).filter(v -> v != id).toArray();
            return new BitMask(upperBits, lowerBits, lowerBound, below.length == 0 ? null : below);
        }
        return this;
    }
}
