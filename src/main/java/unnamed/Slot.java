package unnamed;

import java.util.TreeMap;
import kotlinx.coroutines.Job;

/**
 * One sender's stream of 16-bit sequence numbers: items waiting in pending by index, the next index
 * expected (lastIndex), how many were skipped, the running gap timer, and the last index (limit), if known.
 */
public final class Slot {
    public final SlotKey key;
    public final TreeMap<Integer, Object> pending = new TreeMap<Integer, Object>() {
        @Override
        public Integer firstKey() {
            return isEmpty() ? null : super.firstKey();
        }
    };
    public int lastIndex;
    public int skipped;
    public Job timer;
    public Integer limit;

    public Slot(SlotKey key) {
        this.key = key;
    }
}
