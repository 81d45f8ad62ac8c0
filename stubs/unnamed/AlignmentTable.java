package unnamed;
// Stands in for androidx.collection's object-to-int map as a lookahead delegate's alignment-line cache.

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.collection's object-to-int map as a lookahead delegate's alignment-line cache. */
public final class AlignmentTable {
    final List<AlignmentKey> keys = new ArrayList<>();
    public int[] values = new int[0];

    public int indexOf(AlignmentKey key) {
        return keys.indexOf(key);
    }

    public void put(AlignmentKey key, int value) {
        int i = indexOf(key);
        if (i < 0) {
            keys.add(key);
            values = java.util.Arrays.copyOf(values, keys.size());
            i = keys.size() - 1;
        }
        values[i] = value;
    }
}
