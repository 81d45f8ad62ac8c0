/*
 * A list iterator over a plain index and size whose add, remove and set each throw
 * UnsupportedOperationException.
 */
package unnamed;
// Stands in for kotlinx.collections.immutable's AbstractListIterator.

import java.util.ListIterator;

/** Stand-in for kotlinx.collections.immutable's AbstractListIterator: a read-only list iterator over index and size. */
public abstract class AbstractPersistentIterator implements ListIterator {
    public int index;
    public int size;

    public AbstractPersistentIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
