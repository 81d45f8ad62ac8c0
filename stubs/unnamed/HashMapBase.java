package unnamed;

/**
 * Stand-in for androidx.collection's IntObjectMap: the table a subclass fills (one control byte per
 * slot packed into metadata, FULL bytes holding the 7-bit h2).
 */
public abstract class HashMapBase {
    public long[] metadata;
    public int[] keys;
    public Object[] values;
    public int capacity;
    public int size;
}
