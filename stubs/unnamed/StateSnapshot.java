package unnamed;

/** Stand-in for Compose runtime's Snapshot: its id, the ids it cannot see, and its read observer. */
public abstract class StateSnapshot {
    public final long id;
    public BitMask invalid;
    public Action readObserver;
    public boolean disposed;

    public StateSnapshot(long id, BitMask invalid, Action readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }

    public Action readObserver() {
        return readObserver;
    }

    public abstract StateSnapshot takeNestedSnapshot(Action readObserver);

    public void dispose() {
        if (!disposed) {
            disposed = true;
            synchronized (SnapshotRegistry.lock) {
                releasePinned();
            }
        }
    }

    /** Leaves the set of open snapshots. */
    protected void releasePinned() {
        SnapshotRegistry.open = SnapshotRegistry.open.clear(id);
    }

    /** Makes this the thread's snapshot; gives the one it replaces. */
    public StateSnapshot enter() {
        StateSnapshot previous = SnapshotOps.CURRENT.get();
        SnapshotOps.CURRENT.set(this);
        return previous;
    }
}
