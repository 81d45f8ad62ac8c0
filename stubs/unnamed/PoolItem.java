package unnamed;
// Stands in for kotlinx.coroutines' AbstractSharedFlowSlot.

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines' AbstractSharedFlowSlot: claimed and freed under the pool's lock. */
public abstract class PoolItem {
    public abstract boolean tryAcquire(ObjectPool pool);

    public abstract Continuation[] drainWaiters(ObjectPool pool);
}
