/*
 * Unit tests for the persistent-collection iterators and PersistentList's inherited members; each
 * iterator is set up by assigning its fields directly rather than through a full vector or map.
 * They cover ArrayIterator over a buffer or a lone element, ConcatListIterator walking a trie of
 * 32-element leaves and then a tail, MapEntryIterator over a flat key/value array,
 * ViewListIterator in two modes, and ArrayElementsCollector.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import org.junit.Test;

public class CollectionsTest {
    /** A fixed list for PersistentList's own members; its changes are not used here. */
    static final class Vec extends PersistentList {
        final Object[] items;
        Vec(Object... items) { this.items = items; }
        @Override public Object get(int i) { return items[i]; }
        @Override public int size() { return items.length; }
        @Override public PersistentList addAt(int i, Object o) { throw new UnsupportedOperationException(); }
        @Override public PersistentList plus(Object o) { throw new UnsupportedOperationException(); }
        @Override public ListBuilder builder() { throw new UnsupportedOperationException(); }
        @Override public PersistentList removeAllMatching(Action p) { throw new UnsupportedOperationException(); }
        @Override public PersistentList removeAt(int i) { throw new UnsupportedOperationException(); }
        @Override public PersistentList setAt(int i, Object o) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void arrayIteratorWalksABufferOrRepeatsOneElement() {
        ArrayIterator buffer = new ArrayIterator(0, 2, 0);
        buffer.array = new Object[] {"x", "y"};
        assertEquals("x", buffer.next());
        assertEquals("y", buffer.next());
        assertFalse(buffer.hasNext());
        // At the end, previous returns the last element again.
        assertEquals("y", buffer.previous());
        ArrayIterator single = new ArrayIterator(0, 1, 1);
        // array is one object rather than an Object[], and the iterator yields it as its only
        // element.
        single.array = "only";
        assertEquals("only", single.next());
        assertFalse(single.hasNext());
        assertEquals("only", single.previous());
        try {
            // Before the start, previous throws.
            single.previous();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void concatIteratorGoesThroughTrieThenTailBothWays() {
        Object[] leaf0 = new Object[32];
        Object[] leaf1 = new Object[32];
        for (int i = 0; i < 32; i++) {
            leaf0[i] = "t" + i;
            leaf1[i] = "t" + (32 + i);
        }
        // Two full leaves give 64 trie elements and the two-element tail brings the total to 66.
        ConcatListIterator it = new ConcatListIterator(0, 66);
        it.arrayIterator = new TrieIterator(new Object[] {leaf0, leaf1}, 0, 64, 1);
        it.array = new Object[] {"a0", "a1"};
        List<Object> forward = new ArrayList<>();
        while (it.hasNext()) {
            forward.add(it.next());
        }
        assertEquals(66, forward.size());
        assertEquals(Arrays.asList("t0", "t31", "t32", "t63", "a0", "a1"),
                Arrays.asList(forward.get(0), forward.get(31), forward.get(32), forward.get(63), forward.get(64), forward.get(65)));
        List<Object> backward = new ArrayList<>();
        while (it.hasPrevious()) {
            backward.add(it.previous());
        }
        // Going back starts at the tail's end, so a1 and a0 come before t63, and all 66 elements
        // return down to t0.
        assertEquals(Arrays.asList("a1", "a0", "t63"), backward.subList(0, 3));
        assertEquals("t0", backward.get(65));
        try {
            it.previous();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void mapEntryIteratorPairsKeysWithValues() {
        MapEntryIterator it = new MapEntryIterator();
        // Keys and values alternate in one array; dataSize counts 4 slots, that is 2 entries, and
        // index moves by 2 per entry.
        it.entries = new Object[] {"k1", "v1", "k2", "v2"};
        it.dataSize = 4;
        Map.Entry first = (Map.Entry) it.next();
        assertEquals("k1", first.getKey());
        assertEquals("v1", first.getValue());
        assertEquals(2, it.index);
        assertEquals("k2", ((Map.Entry) it.next()).getKey());
        assertFalse(it.hasNext());
    }

    @Test
    public void persistentListContainsIteratesAndViews() {
        PersistentList list = new Vec("a", "b", "c", null);
        assertTrue(list.contains("b"));
        // A stored null is found, so contains handles null elements.
        assertTrue(list.contains(null));
        assertFalse(list.contains("z"));
        assertTrue(list.containsAll(Arrays.asList("c", "a")));
        // An empty collection is always contained.
        assertTrue(list.containsAll(new ArrayList<>()));
        assertFalse(list.containsAll(Arrays.asList("a", "z")));
        List<Object> seen = new ArrayList<>();
        list.iterator().forEachRemaining(seen::add);
        assertEquals(Arrays.asList("a", "b", "c", null), seen);
        List sub = list.subList(1, 3);
        assertEquals(Arrays.asList("b", "c"), sub);
        try {
            // An end of 5 is past size 4, so subList throws.
            list.subList(2, 5);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void viewIteratorModeZeroIteratesAndRemovesTheReturnedElement() {
        List<Object> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ViewListIterator it = new ViewListIterator(list, 0, 0);
        assertFalse(it.hasPrevious());
        assertEquals("a", it.next());
        // remove takes away "a", the element next returned, and the cursor stays in step with the
        // shorter list.
        it.remove();
        assertEquals(Arrays.asList("b", "c"), list);
        assertEquals("b", it.next());
        // add inserts "X" after the returned "b", before "c".
        it.add("X");
        assertEquals(Arrays.asList("b", "X", "c"), list);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        // After returning "c", index is 2, the position of "c" in the three-element list.
        assertEquals(2, it.index);
        assertEquals("c", it.previous());
    }

    @Test
    public void viewIteratorModeOneKeepsTheCursor() {
        List<Object> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // Starting at index 1, the first next returns "b" and previousIndex is 0.
        ListIterator it = new ViewListIterator(list, 1, 1);
        assertEquals(0, it.previousIndex());
        assertEquals("b", it.next());
        // set replaces the returned "b", and add then inserts "X" after it.
        it.set("B");
        it.add("X");
        assertEquals(Arrays.asList("a", "B", "X", "c"), list);
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        // remove takes away the returned "c", after which previous returns "X".
        it.remove();
        assertEquals(Arrays.asList("a", "B", "X"), list);
        assertEquals("X", it.previous());
    }

    @Test
    public void downsOperationStepsIntoEachNode() {
        List<Object> downs = new ArrayList<>();
        // The function gives a slot's child nodes, and each is passed to the sink in order.
        ArrayElementsCollector.INSTANCE.appendElements(slot -> new Object[] {"n1", "n2"}, downs::add, null, null, null);
        assertEquals(Arrays.asList("n1", "n2"), downs);
    }
}
