package unnamed;

import java.util.Map;

/** Stand-in for Kotlin's EmptyMap singleton. */
public final class EmptyMapHolder {
    public static final Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}
