/*
 * Checks TextAppender's edit history, a list linked from head through next plus a separate tail
 * slot. An append with the head's text replaces the head's value, a new text pushes an entry and
 * clears tail, and a very long text evicts the oldest entry.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TextAppenderTest {
    private static int entries(TextAppender history) {
        int n = 0;
        // next is declared with a broader type than ImeViewHolder, hence the cast on each step.
        for (ImeViewHolder e = history.head; e != null; e = (ImeViewHolder) e.next) {
            n++;
        }
        return n;
    }

    @Test
    public void sameTextCollapsesNewTextPushesAndClearsRedo() {
        TextAppender history = new TextAppender();
        history.append(new TextValue("a", 0));
        TextValue moved = new TextValue("a", 1);
        history.append(moved);
        assertEquals(1, entries(history));
        assertSame(moved, history.head.value);
        assertEquals(1, history.length);

        history.tail = new ImeViewHolder(10, null, new TextValue("redo", 0));
        history.append(new TextValue("ab", 2));
        assertEquals(2, entries(history));
        // length sums the stored texts' lengths: "a" below "ab" gives 1 + 2 = 3.
        assertEquals(3, history.length);
        assertEquals("ab", ((TextValue) history.head.value).annotatedText.text);
        assertNull(history.tail);

        history.append(new TextValue("ab", 2));
        assertEquals(2, entries(history));
        assertEquals(3, history.length);
    }

    @Test
    public void pastTheLimitTheOldestEntryIsDropped() {
        TextAppender history = new TextAppender();
        history.append(new TextValue("x", 0));
        history.append(new TextValue("y", 0));
        // This text pushes the total past the limit, so x, the oldest, is dropped while y stays
        // below the new head.
        history.append(new TextValue("z".repeat(100_000), 0));
        assertEquals(2, entries(history));
        assertEquals("y", ((TextValue) ((ImeViewHolder) history.head.next).value).annotatedText.text);
    }
}
