// Stands in for androidx.collection's MutableScatterMap as AnimatedContent uses it, on a LinkedHashMap.
package unnamed;

import java.util.LinkedHashMap;

public final class ContentMap {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
    /**
     * Writable, unlike MutableScatterMap's read-only size; set and clear update it.
     */
    public int size;

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public void set(Object key, Object value) {
        map.put(key, value);
        size = map.size();
    }

    public void clear() {
        map.clear();
        size = 0;
    }
}
