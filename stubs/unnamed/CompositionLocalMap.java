// Stands in for Compose runtime's CompositionLocalMap: the local values a node is composed with.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompositionLocalMap {
    public final Map<Object, Object> values;

    public CompositionLocalMap(Map<Object, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompositionLocalMap && ((CompositionLocalMap) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Locals" + values.keySet();
    }
}
