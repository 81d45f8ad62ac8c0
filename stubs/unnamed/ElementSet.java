package unnamed;
// Stands in for androidx.collection's MutableScatterSet.

import java.util.Arrays;

// Stands in for androidx.collection's MutableScatterSet: elements in slots, a control byte per slot in metadata
// (0x80 empty, below 0x80 full, 0xFF the end sentinel), 7 slots per group in the last group.
public class ElementSet {
    public Object[] elements;
    public long[] metadata;
    private int size;

    public ElementSet() {
        init(2);
    }

    private void init(int groups) {
        elements = new Object[groups * 8 - 1];
        metadata = new long[groups + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        setByte(elements.length, 0xFF);
        size = 0;
    }

    private void setByte(int slot, int value) {
        int word = slot >> 3, shift = (slot & 7) << 3;
        metadata[word] = (metadata[word] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private boolean full(int slot) {
        return ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 0x80;
    }

    public boolean add(Object element) {
        for (int i = 0; i < elements.length; i++) {
            if (full(i) && java.util.Objects.equals(elements[i], element)) {
                return false;
            }
        }
        if (size == elements.length) {
            Object[] old = elements;
            init((metadata.length - 1) * 2);
            for (Object o : old) {
                add(o);
            }
        }
        for (int i = 0; i < elements.length; i++) {
            if (!full(i)) {
                elements[i] = element;
                setByte(i, element == null ? 0 : element.hashCode() & 0x7F);
                size++;
                return true;
            }
        }
        return false;
    }

    public void clear() {
        init(metadata.length - 1);
    }
}
