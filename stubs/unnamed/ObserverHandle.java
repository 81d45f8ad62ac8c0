package unnamed;

/** Stand-in for Compose runtime's ObserverHandle: disposing takes the apply observer off the global list. */
public final class ObserverHandle {
    public Object observer;

    public ObserverHandle(int kind) {
    }

    public void dispose() {
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.observers = kotlin.collections.CollectionsKt.minus(SnapshotRegistry.observers, observer);
        }
    }
}
