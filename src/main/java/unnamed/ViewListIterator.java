/*
 * A ListIterator over a backing list, with two cursor conventions chosen by classId. With classId
 * 1, index is the position of the next element, as in java.util.ListIterator. With classId 0,
 * index is the position just before the cursor, one less. The add, remove and set calls write
 * straight to the backing list, and add and remove shift index to keep the cursor in place.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ViewListIterator implements ListIterator, MutableListIteratorMarker {
    public final int classId;
    public final List list;
    public int index;

    /**
     * Starting at position 3, classId 1 stores 3 and classId 0 stores 2, so nextIndex returns 3
     * for both.
     */
    public ViewListIterator(List list, int i, int i2) {
        this.classId = i2;
        switch (i2) {
            case 1:
                this.list = list;
                this.index = i;
                return;
            default:
                this.list = list;
                this.index = i - 1;
                return;
        }
    }

    @Override
    public final void add(Object obj) {
        int i = this.classId;
        List list = this.list;
        switch (i) {
            case 0:
                // The element goes at the cursor and index moves past it, so a following next
                // returns the element that was next before the add.
                list.add(++this.index, obj);
                return;
            default:
                list.add(this.index, obj);
                this.index++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.classId) {
            case 0:
                // Variant 0 has a next element while index+1 is in range, and the other variant
                // while index itself is.
                return this.index < this.list.size() - 1;
            default:
                return this.index < this.list.size();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.classId) {
            case 0:
                // In variant 0 index starts at -1 for position 0, so hasPrevious is false at the
                // start.
                return this.index >= 0;
            default:
                return this.index > 0;
        }
    }

    @Override
    public final Object next() {
        int i = this.classId;
        List list = this.list;
        switch (i) {
            case 0:
                int i2 = this.index + 1;
                this.index = i2;
                return list.get(i2);
            default:
                int i3 = this.index;
                this.index = i3 + 1;
                return list.get(i3);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.classId) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override
    public final Object previous() {
        int i = this.classId;
        List list = this.list;
        switch (i) {
            // Variant 0 reads at index and then steps back, while the other variant steps back
            // first and then reads. Both leave the cursor just before the returned element.
            case 0:
                int i2 = this.index;
                this.index = i2 - 1;
                return list.get(i2);
            default:
                int i3 = this.index - 1;
                this.index = i3;
                return list.get(i3);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.classId) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override
    public final void remove() {
        int i = this.classId;
        List list = this.list;
        switch (i) {
            // Both variants remove the element just before the cursor (index in variant 0, index-1
            // otherwise) and step back one, so next then returns the element that followed it.
            case 0:
                list.remove(this.index);
                this.index--;
                return;
            default:
                int i2 = this.index - 1;
                this.index = i2;
                list.remove(i2);
                return;
        }
    }

    @Override
    public final void set(Object obj) {
        int i = this.classId;
        List list = this.list;
        switch (i) {
            case 0:
                // Variant 0 replaces the element at index, which is the one just before the
                // cursor.
                list.set(this.index, obj);
                return;
            default:
                // The element next returned sits just before the cursor, as in remove.
                list.set(this.index - 1, obj);
                return;
        }
    }
}
