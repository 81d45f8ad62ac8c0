/*
 * A base for immutable lists whose changing operations return new lists. Subclasses supply
 * indexing, the add, remove and set variants, and a builder. Membership, iteration and sublists
 * are built here on top of indexOf and listIterator(int).
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends AbstractImmutableList {
    public PersistentList() {
        super(0);
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained vacuously; otherwise every element must pass contains,
        // which is one indexOf search each.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Both iterator forms start at position 0 through the subclass's listIterator(int).
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public PersistentList plusAll(Collection collection) {
        // Bulk append collects the elements in the subclass's builder and returns what build
        // produces; this list itself is not modified.
        ListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final List subList(int i, int i2) {
        // Returns a SubList wrapping this list and the two bounds; no elements are copied here.
        return new SubList(this, i, i2);
    }

    public abstract PersistentList addAt(int i, Object obj);

    public abstract PersistentList plus(Object obj);

    public abstract ListBuilder builder();

    public abstract PersistentList removeAllMatching(Action predicate);

    public abstract PersistentList removeAt(int i);

    public abstract PersistentList setAt(int i, Object obj);
}
