package unnamed;

/** Stand-in for Compose runtime's Snapshot.withoutReadObservation steps: the thread's snapshot has its read observer taken off and given back. */
public final class SnapshotOps {
    static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();

    public static StateSnapshot current() {
        return CURRENT.get();
    }

    public static StateSnapshot enter(StateSnapshot snapshot) {
        if (snapshot != null) {
            snapshot.readObserver = null;
        }
        return snapshot;
    }

    public static void restore(StateSnapshot snapshot, StateSnapshot entered, Action observer) {
        if (entered != null) {
            entered.readObserver = observer;
        }
    }
}
