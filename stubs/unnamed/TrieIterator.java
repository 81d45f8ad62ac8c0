package unnamed;

/**
 * Stand-in for kotlinx.collections.immutable's TrieIterator: walks the leaves of a persistent vector's
 * trie (32-way nodes, height levels above the leaves) in index order.
 */
public final class TrieIterator extends AbstractPersistentIterator {
    private final Object[] root;
    private final int height;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.root = root;
        this.height = height;
    }

    private Object elementAt(int i) {
        Object[] node = root;
        for (int shift = 5 * height; shift > 0; shift -= 5) {
            node = (Object[]) node[(i >> shift) & 31];
        }
        return node[i & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return elementAt(index++);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return elementAt(--index);
    }
}
