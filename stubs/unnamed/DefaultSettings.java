/*
 * Unlike Kotlin's EmptyList, this stub list is not Serializable.
 */
package unnamed;
// Stands in for Kotlin's EmptyList singleton.

import java.util.AbstractList;
import java.util.RandomAccess;

/** Stand-in for Kotlin's EmptyList singleton. */
public final class DefaultSettings extends AbstractList implements RandomAccess {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    public static final java.util.List emptyList = INSTANCE;
}
