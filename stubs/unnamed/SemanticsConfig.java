package unnamed;
// Stands in for Compose UI's SemanticsConfiguration.

import java.util.LinkedHashMap;

/** Stand-in for Compose UI's SemanticsConfiguration: the semantics values set on a node. */
public final class SemanticsConfig extends LinkedHashMap<SemanticsKey, Object> {
    public void set(SemanticsKey key, Object value) {
        put(key, value);
    }
}
