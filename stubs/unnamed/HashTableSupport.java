package unnamed;

/** Stand-in for androidx.collection's scatter-table sizing helpers (capacity is 2^n - 1, 7/8 load). */
public final class HashTableSupport {
    /** One group of EMPTY bytes with the sentinel in the first slot, for tables of capacity 0; every probe also reads the next word. */
    public static final long[] EMPTY_METADATA = {0x80808080808080FFL, 0x8080808080808080L};

    public static int maxSize(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static int normalizeCapacity(int n) {
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }

    /** The capacity that holds count entries within the load factor. */
    public static int capacityFor(int count) {
        return count == 7 ? 8 : count + (count - 1) / 7;
    }
}
