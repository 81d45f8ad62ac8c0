package unnamed;
// Stands in for kotlinx.collections.immutable's PersistentList.Builder.

import java.util.Collection;

/** Stand-in for kotlinx.collections.immutable's PersistentList.Builder. */
public interface ListBuilder {
    boolean addAll(Collection elements);

    PersistentList build();
}
