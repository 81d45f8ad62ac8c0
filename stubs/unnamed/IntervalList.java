package unnamed;
// Stands in for Compose foundation's MutableIntervalList.

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose foundation's MutableIntervalList: intervals of items, each with its start index and size. */
public final class IntervalList {
    public final List<int[]> bounds = new ArrayList<>();
    public final List<ContentItem> values = new ArrayList<>();
    public int size;

    public void addInterval(int count, ContentItem value) {
        if (count == 0) {
            return;
        }
        bounds.add(new int[] {size, count});
        values.add(value);
        size += count;
    }
}
