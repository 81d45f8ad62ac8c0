package unnamed;

import java.util.Comparator;

/**
 * The first key a message ordering compares by; ties then fall to the per-thread times in
 * ThrottleState (CompositeComparator case 0).
 */
public interface SortKey extends Comparator {
}
