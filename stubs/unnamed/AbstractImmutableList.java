package unnamed;
// Stands in for Kotlin's AbstractList as kotlinx.collections.immutable extends it.

import java.util.AbstractList;

/** Stand-in for Kotlin's AbstractList as kotlinx.collections.immutable extends it: a read-only java.util list. */
public abstract class AbstractImmutableList extends AbstractList {
    public AbstractImmutableList(int unused) {
    }
}
