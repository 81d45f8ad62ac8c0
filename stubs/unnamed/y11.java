// Stands in for androidx.collection's MutableLongObjectMap (renamed y11): a metadata, c values, d get, g put, f remove, a() clear.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class y11 {
    public long[] a;
    public long[] b;
    public Object[] c;
    private final LinkedHashMap<Long, Object> entries = new LinkedHashMap<>();

    public y11() {
        layout();
    }

    public Object d(long key) {
        return entries.get(key);
    }

    public void g(long key, Object value) {
        entries.put(key, value);
        layout();
    }

    public Object f(long key) {
        Object old = entries.remove(key);
        layout();
        return old;
    }

    public void a() {
        entries.clear();
        layout();
    }

    /** Lays the entries out as the scatter map's slots: a control byte per slot (below 0x80 full), 7 slots in the last group. */
    private void layout() {
        int groups = entries.size() / 8 + 1;
        int slots = groups * 8 - 1;
        a = new long[groups + 1];
        b = new long[slots];
        c = new Object[slots];
        java.util.Arrays.fill(a, 0x8080808080808080L);
        int i = 0;
        for (Map.Entry<Long, Object> e : entries.entrySet()) {
            a[i >> 3] &= ~(0xFFL << ((i & 7) << 3));
            b[i] = e.getKey();
            c[i++] = e.getValue();
        }
    }
}
