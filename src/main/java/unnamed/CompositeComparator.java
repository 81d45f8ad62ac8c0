/*
 * Comparator whose mode, fixed at construction, picks one of four orderings, each reading delegate
 * as a different type, so delegate must be assigned a matching object before the first compare.
 * Mode 0 orders by a SortKey and breaks ties by per-thread values in the ThrottleState cache. Mode
 * 1 puts ids with a positive count in an observed map first. Mode 2 chains a comparator with title
 * order, and any other mode chains another CompositeComparator with the integer order field.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CompositeComparator implements Comparator {
    public Object delegate;
    public final int mode;

    public CompositeComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            case 0: {
                Long fallback = Long.MAX_VALUE;
                int primarySortOrder = ((SortKey) this.delegate).compare(left, right);
                if (primarySortOrder == 0) {
                    Message first = (Message) left;
                    ThrottleState state = ThrottleState.INSTANCE;
                    String firstThreadId = first.threadId;
                    // getClass() acts as a null check: a null threadId throws NullPointerException
                    // here before the map is read.
                    firstThreadId.getClass();
                    LinkedHashMap cache;
                    Long firstValue;
                    // Both map reads happen while holding the ThrottleState instance lock. A
                    // thread missing from the cache gets Long.MAX_VALUE, so it sorts after every
                    // thread that has an entry.
                    synchronized (state) {
                        cache = ThrottleState.cache;
                        firstValue = (Long) cache.get(firstThreadId);
                    }
                    if (firstValue == null) {
                        firstValue = fallback;
                    }
                    String secondThreadId = ((Message) right).threadId;
                    secondThreadId.getClass();
                    Long secondValue;
                    synchronized (state) {
                        Long secondTimestamp = (Long) cache.get(secondThreadId);
                        secondValue = secondTimestamp != null ? secondTimestamp : fallback;
                    }
                    primarySortOrder = firstValue.compareTo(secondValue);
                }
                return primarySortOrder;
            }
            case 1: {
                String secondChatId = (String) right;
                State state2 = (ObservableState) this.delegate;
                Integer countFromSecond = (Integer) ((Map) state2.getValue()).get(secondChatId);
                int secondRank = countFromSecond != null ? countFromSecond.intValue() : 0;
                String firstChatId = (String) left;
                Integer countFromFirst = (Integer) ((Map) state2.getValue()).get(firstChatId);
                int firstRank = countFromFirst != null ? countFromFirst.intValue() : 0;
                // Comparing second's flag to first's puts positive counts first. First count 3 and
                // second count 0 give false.compareTo(true) = -1, so the first id comes first; two
                // positive counts, or two zero counts, tie.
                return Boolean.valueOf(secondRank > 0).compareTo(Boolean.valueOf(firstRank > 0));
            }
            case 2: {
                int primarySortOrder2 = ((Comparator) this.delegate).compare(left, right);
                if (primarySortOrder2 == 0) {
                    ListEntry first2 = (ListEntry) left;
                    return Comparators.textOrder.compare(first2.title, ((ListEntry) right).title);
                }
                return primarySortOrder2;
            }
            default: {
                CompositeComparator delegate = (CompositeComparator) this.delegate;
                int primarySortOrder3 = delegate.compare(left, right);
                if (primarySortOrder3 == 0) {
                    ListEntry first3 = (ListEntry) left;
                    return ((Comparable) Integer.valueOf(first3.order)).compareTo(Integer.valueOf(((ListEntry) right).order));
                }
                return primarySortOrder3;
            }
        }
    }
}
