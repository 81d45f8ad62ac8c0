package unnamed;
// Stands in for Kotlin's EmptyMap singleton.

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Stand-in for Kotlin's EmptyMap singleton. */
public final class EmptyMapHolder extends AbstractMap {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
    public static final Map EMPTY = INSTANCE;

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
