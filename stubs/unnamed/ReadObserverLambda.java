package unnamed;

/** Stand-in for Compose runtime's nested read-only snapshot block. */
public final class ReadObserverLambda implements Action {
    public final int kind;
    public Action readObserver;

    public ReadObserverLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object invalid) {
        synchronized (SnapshotRegistry.lock) {
            return new ReadOnlySnapshot(SnapshotRegistry.newId(), (BitMask) invalid, readObserver);
        }
    }
}
