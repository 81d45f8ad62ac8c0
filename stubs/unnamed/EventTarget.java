package unnamed;

/** Stand-in for the target a listener entry reports to (library internals). */
public interface EventTarget {
}
