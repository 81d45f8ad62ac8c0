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
}
