/*
 * Builds a read-only snapshot with a fresh id under the registry lock; the constructor's kind is
 * ignored.
 */
package unnamed;

/** Stand-in for Compose runtime's nested read-only snapshot block. */
public final class ReadObserverLambda implements Action {
    public Action readObserver;

    public ReadObserverLambda(int kind) {
    }

    @Override
    public Object invoke(Object invalid) {
        synchronized (SnapshotRegistry.lock) {
            return new ReadOnlySnapshot(SnapshotRegistry.newId(), (BitMask) invalid, readObserver);
        }
    }
}
