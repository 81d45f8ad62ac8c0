package unnamed;
// Stands in for the Kotlin stdlib's DelimitedRangesSequence iterator.

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Stand-in for the Kotlin stdlib's DelimitedRangesSequence iterator: yields the ranges between the
 * owner's matches, at most owner.limit of them when the limit is positive. state -1 is unknown, 0 done,
 * 1 an item ready.
 */
public final class CharSequenceIterator implements Iterator {
    public CharSequenceIterable owner;
    public int state;
    public int startIndex;
    public int searchIndex;
    public IntRange nextItem;
    public int counter;

    private void calcNext() {
        CharSequence input = owner.input;
        if (searchIndex < 0) {
            state = 0;
            nextItem = null;
            return;
        }
        Pair match = null;
        if (!(owner.limit > 0 && ++counter >= owner.limit) && searchIndex <= input.length()) {
            match = (Pair) owner.matcher.invoke(input, searchIndex);
        }
        if (match == null) {
            nextItem = new IntRange(startIndex, input.length() - 1);
            searchIndex = -1;
        } else {
            int index = (Integer) match.getFirst();
            int length = (Integer) match.getSecond();
            nextItem = new IntRange(startIndex, index - 1);
            startIndex = index + length;
            searchIndex = startIndex + (length == 0 ? 1 : 0);
        }
        state = 1;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            calcNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) {
            calcNext();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        IntRange result = nextItem;
        nextItem = null;
        state = -1;
        return result;
    }
}
