package unnamed;
// Stands in for the Kotlin stdlib's collectionSizeOrDefault.

import java.util.Collection;

/** Stand-in for the Kotlin stdlib's collectionSizeOrDefault. */
public final class IterableUtils {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
