/*
 * List iterator over a sequence whose first trieIterator.size positions come from a trie iterator
 * and the rest from array. index counts positions across both parts, and both fields must be set
 * before iterating.
 */
package unnamed;

public final class ConcatListIterator extends AbstractPersistentIterator {
    public Object[] array;
    public TrieIterator arrayIterator;

    public ConcatListIterator(int index, int size) {
        super(index, size);
    }

    @Override // java.util.ListIterator
    public final Object next() {
        if (!hasNext()) {
            CollectionErrors.noSuchElement();
            return null;
        }
        TrieIterator trieIterator = this.arrayIterator;
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        int i = this.index;
        this.index = i + 1;
        // Past the trie part, a position maps into array by subtracting the trie size: size 32 and
        // index 33 return array[1].
        return this.array[i - trieIterator.size];
    }

    @Override // unnamed.AbstractPersistentIterator, java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            CollectionErrors.noSuchElement();
            return null;
        }
        int i = this.index;
        TrieIterator trieIterator = this.arrayIterator;
        int i2 = trieIterator.size;
        // Positions above the trie size step back within array; at or below it, stepping back is
        // handed to the trie iterator.
        if (i > i2) {
            int i3 = i - 1;
            this.index = i3;
            return this.array[i3 - i2];
        }
        int i4 = i - 1;
        this.index = i4;
        return trieIterator.previous();
    }
}
