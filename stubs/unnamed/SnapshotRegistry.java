package unnamed;

/** Stand-in for Compose runtime's snapshot globals: the lock, the next id, the open ids and the global snapshot. */
public final class SnapshotRegistry {
    public static final Object lock = new Object();
    static long nextId = 2;
    static BitMask open = BitMask.EMPTY.set(1);
    static GlobalSnapshotImpl global = new GlobalSnapshotImpl(1, BitMask.EMPTY, null, null);

    public static GlobalSnapshotImpl current() {
        return global;
    }

    /** advanceGlobalSnapshot(): a new global snapshot. */
    public static void advance() {
        advanceWith(null);
    }

    /** advanceGlobalSnapshot(block): runs the block with the ids the previous global snapshot cannot see, then opens a new global snapshot. */
    public static Object advanceWith(SnapshotFactory factory) {
        synchronized (lock) {
            GlobalSnapshotImpl previous = global;
            Object result = factory == null ? null : factory.invoke(open.clear(previous.id));
            long id = nextId++;
            open = open.clear(previous.id).set(id);
            global = new GlobalSnapshotImpl(id, open.clear(id), previous.readObserver, previous.writeObserver);
            return result;
        }
    }

    static long newId() {
        long id = nextId++;
        open = open.set(id);
        return id;
    }

    /** The global apply observers. */
    public static java.util.List observers = java.util.Collections.emptyList();

    /** The snapshot the thread has entered, else the global one. */
    public static StateSnapshot currentSnapshot() {
        StateSnapshot entered = SnapshotOps.CURRENT.get();
        return entered != null ? entered : global;
    }
}
