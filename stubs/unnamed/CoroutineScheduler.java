package unnamed;
// Stands in for kotlinx.coroutines' CoroutineScheduler.

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for kotlinx.coroutines' CoroutineScheduler: a thread pool running each block as a SchedulerTask. */
public final class CoroutineScheduler {
    public final ThreadPoolExecutor executor;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, long keepAliveNanos, String name) {
        AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveNanos, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, name + "-worker-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
    }

    /** dispatch$default; without worker-local queues the tail-dispatch bit changes nothing. */
    public static void dispatchTask(CoroutineScheduler scheduler, Runnable block, int mask) {
        SchedulerTask task = new SchedulerTask(System.nanoTime(), false);
        task.block = block;
        scheduler.executor.execute(task);
    }
}
