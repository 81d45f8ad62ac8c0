// Stands in for Compose runtime's SnapshotStateList iterator.
package unnamed;

import java.util.ListIterator;

/**
 * Passes each call straight to the wrapped iterator with no snapshot reads or records, unlike
 * Compose's iterator, which works through the snapshot state list.
 */
public final class StateListIterator implements ListIterator<Object> {
    private final ListIterator<Object> it;

    public StateListIterator(ListIterator<Object> it) {
        this.it = it;
    }

    public boolean hasNext() { return it.hasNext(); }
    public Object next() { return it.next(); }
    public boolean hasPrevious() { return it.hasPrevious(); }
    public Object previous() { return it.previous(); }
    public int nextIndex() { return it.nextIndex(); }
    public int previousIndex() { return it.previousIndex(); }
    public void remove() { it.remove(); }
    public void set(Object o) { it.set(o); }
    public void add(Object o) { it.add(o); }
}
