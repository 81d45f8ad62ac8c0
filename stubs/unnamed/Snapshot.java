package unnamed;

/** Stand-in for Compose runtime's MutableSnapshot: state is not isolated here, so applying always succeeds. */
public class Snapshot extends StateSnapshot {
    public Action writeObserver;

    public Snapshot(long id, BitMask invalid, Action readObserver, Action writeObserver) {
        super(id, invalid, readObserver);
        this.writeObserver = writeObserver;
    }

    public void onNestedActivated() {
    }

    public void onNestedDeactivated() {
    }

    public void notifyObjectsInitialized() {
    }

    public Snapshot takeNestedMutableSnapshot(Action readObserver, Action writeObserver) {
        return new Snapshot(id, invalid, readObserver, writeObserver);
    }

    @Override
    public StateSnapshot takeNestedSnapshot(Action readObserver) {
        return new ReadOnlySnapshot(id, invalid, readObserver);
    }

    public SnapshotApplyResult apply() {
        return SnapshotApplyResult.SUCCESS;
    }

    /** Gives the thread back the snapshot enter() replaced. */
    public static void restore(StateSnapshot previous) {
        SnapshotOps.CURRENT.set(previous);
    }
}
