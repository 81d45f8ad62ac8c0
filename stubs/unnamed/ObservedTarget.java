package unnamed;

/** Stand-in for the value an observer registration watches (library internals). */
public interface ObservedTarget {
}
