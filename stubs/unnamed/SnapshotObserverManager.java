package unnamed;

/** Stand-in for Compose runtime's snapshot-observation manager: the read observer per reader, a begin/end around each run, and dispose. */
public interface SnapshotObserverManager {
    Action observerFor(ReceiverChannel channel);

    void begin(ReceiverChannel channel);

    void end();

    void dispose();

    /** The manager's release as a posted task (DispatchRunnable case 0). */
    default void run() {
        dispose();
    }
}
