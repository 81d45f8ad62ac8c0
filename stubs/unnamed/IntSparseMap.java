// Stands in for androidx.collection's SparseArrayCompat: sorted int keys, values, and a removed entry marked by ComposeRuntimeUtils.LOCK.
package unnamed;

public final class IntSparseMap {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;

    public void put(int key, Object value) {
        int i = ComposeSupport.binarySearch(keys, size, key);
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

    /** The entry stays in place, its value the removed marker. */
    public void remove(int key) {
        int i = ComposeSupport.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = ComposeRuntimeUtils.LOCK;
        }
    }
}
