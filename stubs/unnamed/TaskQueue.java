package unnamed;
// Stands in for kotlinx.coroutines' LimitedDispatcher.

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for kotlinx.coroutines' LimitedDispatcher: queues its tasks and runs them on at most parallelism workers
 * (QueueDrainer kind 1) of the underlying dispatcher.
 */
public final class TaskQueue extends CoroutineDispatcher {
    public static final AtomicIntegerFieldUpdater<TaskQueue> RUNNING = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "running");
    public final CoroutineDispatcher executor;
    public final int parallelism;
    public final Object lock = new Object();
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int running;

    public TaskQueue(CoroutineDispatcher executor, int parallelism) {
        this.executor = executor;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        synchronized (lock) {
            if (running >= parallelism) {
                return;
            }
            RUNNING.incrementAndGet(this);
        }
        Runnable task = nextTask();
        if (task != null) {
            executor.dispatch(this, new QueueDrainer(this, task));
        }
    }

    /** The next queued task; with none left, the worker gives up its slot and gets null. */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (lock) {
                RUNNING.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                RUNNING.incrementAndGet(this);
            }
        }
    }
}
