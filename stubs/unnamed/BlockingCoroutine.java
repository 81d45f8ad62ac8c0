// Stands in for kotlinx.coroutines' BlockingCoroutine (runBlocking's coroutine), on kotlinx's AbstractCoroutine.
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class BlockingCoroutine extends kotlinx.coroutines.AbstractCoroutine<Object> {
    public Thread blockedThread;

    public BlockingCoroutine(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }

    public Object getState() {
        return getState$kotlinx_coroutines_core();
    }

    /** Wakes the blocked thread when the coroutine completes on another one. */
    @Override
    protected void afterCompletion(Object state) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}
