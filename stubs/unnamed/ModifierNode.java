package unnamed;
// Stands in for Compose runtime's PersistentCompositionLocalMap.

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Compose runtime's PersistentCompositionLocalMap: the values provided per CompositionLocal key. */
public final class ModifierNode {
    public final Map<LocalKey, Object> values = new HashMap<>();
}
