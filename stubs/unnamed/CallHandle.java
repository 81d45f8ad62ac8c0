package unnamed;

/** Stand-in for a captured receiver that the fling step only null-checks (library internals). */
public interface CallHandle {
}
