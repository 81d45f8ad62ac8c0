// Stands in for androidx.collection's SparseArrayCompat: sorted int keys, values, and a removed entry marked by ComposeRuntimeUtils.LOCK.
package unnamed;

public final class IntSparseMap {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
