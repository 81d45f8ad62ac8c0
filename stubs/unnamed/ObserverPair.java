package unnamed;

/** Stand-in for Compose runtime's nested mutable snapshot block: a new mutable snapshot with both observers. */
public final class ObserverPair implements Action {
    public Action readObserver;
    public Action writeObserver;

    public ObserverPair(int kind) {
    }

    @Override
    public Object invoke(Object invalid) {
        synchronized (SnapshotRegistry.lock) {
            return new Snapshot(SnapshotRegistry.newId(), (BitMask) invalid, readObserver, writeObserver);
        }
    }
}
