package unnamed;

/**
 * Stand-in for androidx.collection's IntObjectMap: the table a subclass fills (one control byte per
 * slot packed into metadata, FULL bytes holding the 7-bit h2) and the lookups over it.
 */
public abstract class HashMapBase {
    public long[] metadata;
    public int[] keys;
    public Object[] values;
    public int capacity;
    public int size;

    public final Object get(int key) {
        int index = findKeyIndex(key);
        return index >= 0 ? values[index] : null;
    }

    /** The slot holding key, or -1, probing groups of eight control bytes as the writers do. */
    public final int findKeyIndex(int key) {
        int mixed = Integer.hashCode(key) * -862048943;
        int hash = mixed ^ mixed << 16;
        int h2 = hash & 0x7f;
        int mask = capacity;
        int probeIndex = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            int word = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | metadata[word] >>> shift;
            long matches = group ^ h2 * 0x0101010101010101L;
            for (long m = ~matches & matches - 0x0101010101010101L & 0x8080808080808080L; m != 0L; m &= m - 1L) {
                int slot = probeIndex + (Long.numberOfTrailingZeros(m) >> 3) & mask;
                if (keys[slot] == key) {
                    return slot;
                }
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeOffset += 8;
            probeIndex = probeIndex + probeOffset & mask;
        }
    }
}
