/*
 * Exercises three modes of CompositeComparator, chosen by the constructor argument. Modes 0, 2 and
 * 3 ask the delegate comparator first and apply their own rule only when it returns 0, while mode
 * 1 takes its counts from the delegate object. Mode 0 orders messages by times in the static
 * ThrottleState.cache, and a mode-3 comparator can take a mode-2 comparator as its delegate to
 * chain title and order checks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CompositeComparatorTest {
    private static Message message(String threadId) {
        Message m = new Message();
        m.threadId = threadId;
        return m;
    }

    private static List<String> titles(List<ListEntry> entries) {
        List<String> out = new ArrayList<>();
        for (ListEntry e : entries) {
            // Joining title and order with '#' lets one list assertion check both fields and their
            // sequence at once.
            out.add(e.title + "#" + e.order);
        }
        return out;
    }

    @Test
    public void case0TiesFallToThreadTimesWithUnknownThreadsLast() {
        CompositeComparator byTime = new CompositeComparator(0);
        byTime.delegate = (SortKey) (a, b) -> 0;
        synchronized (ThrottleState.INSTANCE) {
            // The cache is static and reached through the class, so these entries are visible to
            // every comparator instance.
            ThrottleState.cache.put("t1", 5L);
            ThrottleState.cache.put("t2", 9L);
        }
        List<Message> list = new ArrayList<>(Arrays.asList(message("t9"), message("t2"), message("t1")));
        // The delegate always returns 0, so the cached times decide: t1 (5) before t2 (9), and t9,
        // which has no cache entry, goes last.
        list.sort(byTime);
        assertEquals(Arrays.asList("t1", "t2", "t9"), Arrays.asList(list.get(0).threadId, list.get(1).threadId, list.get(2).threadId));
        byTime.delegate = (SortKey) (a, b) -> -1;
        // A nonzero delegate result is returned as is, even though the cached times would put t1
        // first.
        assertEquals(-1, byTime.compare(message("t2"), message("t1")));
    }

    @Test
    public void case1PutsChatsWithACountFirst() {
        CompositeComparator byCount = new CompositeComparator(1);
        Map<String, Integer> counts = Map.of("a", 3, "b", 0, "c", 1);
        byCount.delegate = new ObservableState(counts);
        // a has 3 and b has 0, so a sorts first; a against c ties because both counts are above
        // zero, and b against the absent key zz ties because a zero count and a missing one are
        // treated alike.
        assertEquals(-1, byCount.compare("a", "b"));
        assertEquals(1, byCount.compare("b", "a"));
        assertEquals(0, byCount.compare("a", "c"));
        assertEquals(0, byCount.compare("b", "zz"));
    }

    @Test
    public void cases2And3BreakTiesByTitleThenOrder() {
        CompositeComparator byTitle = new CompositeComparator(2);
        byTitle.delegate = (java.util.Comparator) (a, b) -> 0;
        CompositeComparator byOrder = new CompositeComparator(3);
        // byOrder asks byTitle first, and byTitle's own delegate always ties, so titles decide and
        // order values only settle titles that compare equal.
        byOrder.delegate = byTitle;
        List<ListEntry> list = new ArrayList<>(Arrays.asList(new ListEntry("carl", 0), new ListEntry("bob", 2), new ListEntry("alice", 1), new ListEntry("Alice", 0)));
        list.sort(byOrder);
        assertEquals(Arrays.asList("Alice#0", "alice#1", "bob#2", "carl#0"), titles(list));
        byTitle.delegate = (java.util.Comparator) (a, b) -> Integer.compare(((ListEntry) a).order, ((ListEntry) b).order);
        // Now the delegate compares order, so titles only split equal orders: Alice#0 and carl#0
        // share order 0 and are then sorted by title.
        list.sort(byTitle);
        assertEquals(Arrays.asList("Alice#0", "carl#0", "alice#1", "bob#2"), titles(list));
    }
}
