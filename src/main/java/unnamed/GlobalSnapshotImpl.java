/*
 * Snapshot used as the global one. It cannot be applied directly or accept nested activation
 * calls, and dispose calls releasePinned while holding SnapshotRegistry.lock. Nested snapshots are
 * built by packing the observers into a factory that SnapshotRegistry.advanceWith runs.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class GlobalSnapshotImpl extends Snapshot {
    public GlobalSnapshotImpl(long id, BitMask invalid, Action readObserver, Action writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override // unnamed.Snapshot
    public final void dispose() {
        synchronized (SnapshotRegistry.lock) {
            releasePinned();
        }
    }

    @Override // unnamed.Snapshot
    public final void onNestedActivated() {
        // If throwUnsupported ever returned, throw null would still end the call with a
        // NullPointerException, so these callbacks never complete normally.
        FontLoadListener.throwUnsupported();
        throw null;
    }

    @Override // unnamed.Snapshot
    public final void onNestedDeactivated() {
        FontLoadListener.throwUnsupported();
        throw null;
    }

    @Override // unnamed.Snapshot
    public final void notifyObjectsInitialized() {
        SnapshotRegistry.advance();
    }

    @Override // unnamed.Snapshot
    public final Snapshot takeNestedMutableSnapshot(Action readObserver, Action writeObserver) {
        // The observer fields are written before the store-store fence, which orders them ahead of
        // the later stores that publish the factory. The same pattern then orders the factory's
        // source before the factory goes to the registry.
        ObserverPair observers = new ObserverPair(3);
        observers.readObserver = readObserver;
        observers.writeObserver = writeObserver;
        VarHandle.storeStoreFence();
        SnapshotFactory factory = new SnapshotFactory(2);
        factory.source = observers;
        VarHandle.storeStoreFence();
        return (Snapshot) SnapshotRegistry.advanceWith(factory);
    }

    @Override // unnamed.Snapshot
    public final StateSnapshot takeNestedSnapshot(Action readObserver) {
        ReadObserverLambda observer = new ReadObserverLambda(0);
        observer.readObserver = readObserver;
        VarHandle.storeStoreFence();
        SnapshotFactory factory = new SnapshotFactory(2);
        factory.source = observer;
        VarHandle.storeStoreFence();
        // advanceWith returns a plain object, which is cast here to the read-only kind that
        // matches this read-only request.
        return (ReadOnlySnapshot) SnapshotRegistry.advanceWith(factory);
    }

    @Override // unnamed.Snapshot
    public final SnapshotApplyResult apply() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    /** notifyObjectsInitialized under the name DefaultValueProvider calls. */
    public final void advance() {
        notifyObjectsInitialized();
    }
}
