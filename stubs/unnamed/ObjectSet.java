package unnamed;

/**
 * Stand-in for androidx.collection's MutableScatterSet: elements in slots, one metadata byte per slot packed eight to
 * a word (0x80 empty, below 0x80 full, 0xFF the sentinel after the last slot).
 */
public final class ObjectSet {
    public Object[] elements;
    public long[] metadata;
    public int size;

    public ObjectSet() {
        allocate(7);
    }

    private void allocate(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 1 + 7 + 7) / 8];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        setByte(capacity, 0xFF);
        size = 0;
    }

    private int byteAt(int i) {
        return (int) ((metadata[i >> 3] >>> ((i & 7) * 8)) & 0xFF);
    }

    private void setByte(int i, int value) {
        int shift = (i & 7) * 8;
        metadata[i >> 3] = (metadata[i >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    /**
     * Scans every slot, where the library probes from the element's hash.
     */
    public boolean contains(Object element) {
        for (int i = 0; i < elements.length; i++) {
            if (byteAt(i) < 0x80 && java.util.Objects.equals(elements[i], element)) {
                return true;
            }
        }
        return false;
    }

    public boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        if (size + 1 > elements.length * 7 / 8) {
            Object[] old = elements;
            long[] oldMeta = metadata;
            int oldCapacity = old.length;
            allocate(oldCapacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldMeta[i >> 3] >>> ((i & 7) * 8)) & 0xFF) < 0x80) {
                    add(old[i]);
                }
            }
        }
        int hash = java.util.Objects.hashCode(element);
        // Probes linearly from hash modulo capacity, where the library scrambles the hash and
        // probes eight-slot groups.
        int i = (hash & 0x7FFFFFFF) % elements.length;
        while (byteAt(i) < 0x80) {
            i = (i + 1) % elements.length;
        }
        elements[i] = element;
        setByte(i, hash & 0x7F);
        size++;
        return true;
    }
}
