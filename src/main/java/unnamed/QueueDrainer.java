/*
 * A Runnable with three behaviours chosen by kind. It delivers a loaded Typeface to a callback,
 * drains a TaskQueue, or passes owner to a ValueConsumer. The two-argument constructor always
 * builds the draining kind.
 */
package unnamed;

import android.graphics.Typeface;

public final class QueueDrainer implements Runnable {

    public final int kind;

    public Object task;
    public Object owner;

    public QueueDrainer(TaskQueue owner, Runnable task) {
        this.kind = 1;
        this.owner = owner;
        this.task = task;
    }

    public QueueDrainer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                var task = (ObjectAdapter) this.task;
                var obj = (Typeface) owner;
                var caller = (ResultHolder) task.delegate;
                // With no delegate, the loaded Typeface is dropped without notice.
                if (caller != null) {
                    var callback = (TypefaceCallback) caller.callback;
                    callback.onFontLoaded(obj);
                }
            }
            case 1 -> {
                try {
                    var i = 0;

                    while(true) {
                        // An exception from one task is reported through handleException, and
                        // draining goes on with the next task.
                        try {
                            ((Runnable)task).run();
                        } catch (Throwable error) {
                            DispatchUtils.handleException(Severity.DEFAULT, error);
                        }

                        // Draining ends normally as soon as the queue has no further task.
                        Runnable next = ((TaskQueue) owner).nextTask();
                        if (next == null) {
                            return;
                        }

                        task = next;
                        ++i;
                        // after 16 tasks, hand the worker back to the executor if it asks for it
                        if (i >= 16) {
                            var queue = (TaskQueue) owner;
                            if (DispatchUtils.isDispatchNeeded(queue.executor, queue)) {
                                var current = (TaskQueue) owner;
                                DispatchUtils.dispatch(current.executor, current, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable error) {
                    // Covers failures from nextTask, isDispatchNeeded or dispatch. The queue's
                    // RUNNING count is lowered under queue.lock before the error is rethrown.
                    TaskQueue queue = (TaskQueue) owner;
                    synchronized(queue.lock) {
                        TaskQueue.RUNNING.decrementAndGet(queue);
                    }
                    throw error;
                }
            }
            default -> ((ValueConsumer)task).accept(owner);
        }

    }
}
