/*
 * Checks QueueDrainer.run for two kinds, then TaskQueue's draining pass. Kind 0 takes an
 * ObjectAdapter wrapping a ResultHolder as its task and hands the owner typeface to the holder's
 * callback. Kind 2 hands the owner to a ValueConsumer task. Collecting records dispatched
 * runnables without running them, so the test decides when each drain pass runs and can count the
 * tasks run per pass.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueueDrainerTest {
    /** A dispatcher that only collects what it is given, so the test runs each worker pass itself. */
    static final class Collecting extends CoroutineDispatcher {
        final List<Runnable> pending = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            pending.add(block);
        }
    }

    @Test
    public void kind0DeliversTheLoadedTypefaceToAnAttachedCallbackOnly() {
        List<Typeface> got = new ArrayList<>();
        ResultHolder caller = new ResultHolder(0);
        caller.callback = (TypefaceCallback) got::add;
        QueueDrainer drainer = new QueueDrainer(0);
        drainer.task = new ObjectAdapter(0, caller);
        drainer.owner = Typeface.DEFAULT;
        drainer.run();
        // With the adapter wrapping null there is no holder to call, so this run delivers nothing
        // and got keeps one entry.
        drainer.task = new ObjectAdapter(0, null);
        drainer.run();
        assertEquals(List.of(Typeface.DEFAULT), got);
        // Other kinds hand the owner to a consumer.
        QueueDrainer consumer = new QueueDrainer(2);
        consumer.task = (ValueConsumer) v -> got.add((Typeface) v);
        consumer.owner = Typeface.MONOSPACE;
        consumer.run();
        assertEquals(Typeface.MONOSPACE, got.get(1));
    }

    @Test
    public void kind1DrainsTheQueueReportsFailuresAndYieldsAfterSixteenTasks() {
        Collecting executor = new Collecting();
        TaskQueue queue = new TaskQueue(executor, 1);
        List<Integer> ran = new ArrayList<>();
        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        // A task's exception goes to the current thread's uncaught handler. The test collects it
        // there and restores the earlier handler in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            for (int i = 0; i < 20; i++) {
                int n = i;
                queue.dispatch(Severity.DEFAULT, () -> {
                    ran.add(n);
                    if (n == 3) {
                        throw new IllegalStateException("task 3");
                    }
                });
            }
            // Twenty dispatches schedule a single pass.
            assertEquals(1, executor.pending.size());
            executor.pending.remove(0).run();
            // A pass runs at most 16 tasks, task 3's failure included, then schedules another pass
            // for the remaining four.
            assertEquals(16, ran.size());
            assertEquals(1, executor.pending.size());
            executor.pending.remove(0).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals(20, ran.size());
        assertEquals("task 3", reported.get(0).getMessage());
        assertTrue(executor.pending.isEmpty());
        // After the last pass the RUNNING count is back to zero.
        assertEquals(0, TaskQueue.RUNNING.get(queue));
    }
}
