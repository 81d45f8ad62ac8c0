package unnamed;
// Stands in for kotlinx.collections.immutable's TrieNodeBaseIterator.

import java.util.Iterator;

/**
 * Stand-in for kotlinx.collections.immutable's TrieNodeBaseIterator: a trie node's buffer, whose first
 * dataSize slots alternate keys and values, and the position in it.
 */
public abstract class AbstractIterator implements Iterator {
    public Object[] entries;
    public int dataSize;
    public int index;

    @Override
    public boolean hasNext() {
        return index < dataSize;
    }
}
