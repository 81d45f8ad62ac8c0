package unnamed;
// Stands in for kotlinx.collections.immutable's MutableMapEntry.

import java.util.Map;

/** Stand-in for kotlinx.collections.immutable's MutableMapEntry: a key, its value and the map it came from. */
public final class MapEntry implements Map.Entry {
    public final Object key;
    public Object value;
    public BackingMap map;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = newValue;
        return old;
    }
}
