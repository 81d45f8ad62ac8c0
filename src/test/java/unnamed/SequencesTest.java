/*
 * Tests IterableAdapter, whose constructor number picks how its source is turned into an iterator,
 * and CharSequenceIterable, which splits text into inclusive IntRanges. Where each piece ends is
 * decided by a matcher lambda that returns the next delimiter's (position, length) or null.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequenceScope;
import org.junit.Test;

public class SequencesTest {
    /**
     * Collects whatever a raw iterator still has, so one iterator can be checked for being used
     * up.
     */
    private static List<Object> drain(Iterator it) {
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void iterableAdapterModes() {
        // Mode 0 wraps an Iterable: each iterator() call starts over, so draining twice gives [1,
        // 2] both times.
        IterableAdapter fromIterable = new IterableAdapter(0);
        fromIterable.source = Arrays.asList(1, 2);
        assertEquals(Arrays.asList(1, 2), drain(fromIterable.iterator()));
        assertEquals(Arrays.asList(1, 2), drain(fromIterable.iterator()));

        IterableAdapter fromBlock = new IterableAdapter(1);
        // Mode 1 runs a sequence-builder block; yieldAll suspends through the given continuation
        // for each element.
        fromBlock.source = (BiCallback) (scope, cont) -> ((SequenceScope) scope).yieldAll(Arrays.asList("a", "b"), (Continuation) cont);
        assertEquals(Arrays.asList("a", "b"), drain(fromBlock.iterator()));

        IterableAdapter once = new IterableAdapter(2);
        Iterator<Integer> stored = Arrays.asList(7, 8).iterator();
        once.source = stored;
        // Mode 2 returns the stored iterator itself, so its elements can be read only once and the
        // next iterator() is empty.
        assertSame(stored, once.iterator());
        assertEquals(Arrays.asList(7, 8), drain(once.iterator()));
        assertFalse(once.iterator().hasNext());
    }

    private static CharSequenceIterable split(String text, int limit) {
        return new CharSequenceIterable(text, limit, (input, from) -> {
            // Finds the next comma at or after from; null ends the split and a Pair gives the
            // comma's position and length 1.
            int at = input.toString().indexOf(',', (Integer) from);
            return at < 0 ? null : new Pair<>(at, 1);
        });
    }

    @Test
    public void delimitedRangesSplitOnTheMatcher() {
        // With limit 0 every comma splits: "a,b" gives 0..0 and 2..2, skipping the comma at 1.
        // With limit 2, "a,b,c" stops after one split, so the last range 2..4 covers "b,c".
        assertEquals(Arrays.asList(new IntRange(0, 0), new IntRange(2, 2)), drain(split("a,b", 0).iterator()));
        // Empty pieces at both ends and between two delimiters.
        assertEquals(Arrays.asList(new IntRange(0, -1), new IntRange(1, 0), new IntRange(2, 1)), drain(split(",,", 0).iterator()));
        // A limit of 2 leaves the rest in the last range.
        assertEquals(Arrays.asList(new IntRange(0, 0), new IntRange(2, 4)), drain(split("a,b,c", 2).iterator()));
    }
}
