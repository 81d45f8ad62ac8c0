/*
 * A singleton coroutine dispatcher that runs every block on one CoroutineScheduler. The scheduler
 * is built from SchedulerConfig's pool sizes, keep-alive and name. Normal dispatch and yield
 * dispatch differ only in the flag passed to dispatchTask.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.lang.invoke.VarHandle;

public final class DefaultDispatcher extends Singleton {
    public static final DefaultDispatcher INSTANCE;
    public CoroutineScheduler scheduler;

    static {
        int i = SchedulerConfig.corePoolSize;
        int i2 = SchedulerConfig.maxPoolSize;
        long j = SchedulerConfig.keepAliveNanos;
        String str = SchedulerConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.scheduler = new CoroutineScheduler(i, i2, j, str);
        // The fence publishes the scheduler field before INSTANCE becomes readable.
        VarHandle.storeStoreFence();
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Flag 6 here, against 2 in dispatchYield, is the only difference between the two paths.
        CoroutineScheduler.dispatchTask(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatchTask(this.scheduler, runnable, 2);
    }

    @Override
    public final void close() {
        // The scheduler is shared by every user of INSTANCE, so close always throws.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
