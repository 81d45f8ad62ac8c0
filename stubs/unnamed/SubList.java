package unnamed;
// Stands in for kotlinx.collections.immutable's ImmutableList.SubList.

import java.util.AbstractList;

/** Stand-in for kotlinx.collections.immutable's ImmutableList.SubList: a view of source[from, to). */
public final class SubList extends AbstractList {
    private final PersistentList source;
    private final int fromIndex;
    private final int size;

    public SubList(PersistentList source, int fromIndex, int toIndex) {
        // Here a start past the end throws IndexOutOfBoundsException, where kotlinx throws
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > source.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + source.size());
        }
        this.source = source;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return source.get(fromIndex + index);
    }

    @Override
    public int size() {
        return size;
    }
}
