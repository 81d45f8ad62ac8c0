package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CompletableDeferred;

/** GATT operations in flight by key: the callback hands a waiting one its status. */
public final class OperationTracker {
    public final ConcurrentHashMap<OperationKey, CompletableDeferred<Integer>> pending = new ConcurrentHashMap<>();

    /** Hands the status to the waiter, if one began this operation. */
    public void complete(OperationKey key, int status) {
        CompletableDeferred<Integer> waiter = pending.remove(key);
        if (waiter != null) {
            waiter.complete(status);
        }
    }
}
