package unnamed;

/** Stand-in for androidx.collection's LongSparseArray: sorted keys, values, a deleted marker for removed slots. */
public final class LongSparseArray {
    public long[] keys;
    public Object[] values;
    public int size;

    public LongSparseArray(int capacity) {
        keys = new long[Math.max(capacity, 1)];
        values = new Object[Math.max(capacity, 1)];
    }

    public void put(long key, Object value) {
        int i = ArraySearch.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    /**
     * Unlike androidx's LongSparseArray, removed slots here stay in keys and size, and nothing
     * ever compacts them.
     */
    public void remove(long key) {
        int i = ArraySearch.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = CoreUtils.deletedMarker;
        }
    }
}
