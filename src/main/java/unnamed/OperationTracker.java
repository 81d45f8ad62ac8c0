package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** GATT operations in flight: a writer begins one and awaits its status, the callback completes it. */
public final class OperationTracker {
    public final ConcurrentHashMap<OperationKey, CompletableDeferred<Integer>> pending = new ConcurrentHashMap<>();

    public CompletableDeferred<Integer> begin(OperationKey key) {
        CompletableDeferred<Integer> result = CompletableDeferredKt.CompletableDeferred(null);
        pending.put(key, result);
        return result;
    }

    /** Hands the status to the waiter, if one began this operation. */
    public void complete(OperationKey key, int status) {
        CompletableDeferred<Integer> waiter = pending.remove(key);
        if (waiter != null) {
            waiter.complete(status);
        }
    }
}
