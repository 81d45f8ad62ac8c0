package unnamed;

/** Stand-in for an observer node's lock object (library internals). */
public final class SyncLock {
}
