package unnamed;
// Stands in for Kotlin's EmptyList.

import java.util.List;

/** Stand-in for Kotlin's EmptyList. */
public final class h50 {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();
}
