/*
 * Runs DelayedFrameTask.doFrame under Robolectric, advancing the main looper by hand with idleFor
 * so delayed work runs only when the test moves the clock. The constructor's kind decides what the
 * payload is: a Runnable run during the frame, or for kind 0 a Context whose files directory later
 * receives ContextTask.MARKER.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DelayedFrameTask: work deferred to after the first frame. */
@RunWith(RobolectricTestRunner.class)
public class DelayedFrameTaskTest {
    @Test
    public void otherKindsRunThePayloadOnTheFrame() {
        int[] runs = {0};
        DelayedFrameTask task = new DelayedFrameTask(1);
        task.payload = (Runnable) () -> runs[0]++;
        // The Runnable runs inside doFrame, before it returns.
        task.doFrame(0);
        assertEquals(1, runs[0]);
    }

    @Test
    public void kindZeroWritesTheProfileMarkerFiveToSixSecondsLater() {
        Context context = RuntimeEnvironment.getApplication();
        File marker = new File(context.getFilesDir(), ContextTask.MARKER);
        DelayedFrameTask task = new DelayedFrameTask(0);
        task.payload = context;
        task.doFrame(0);
        // Advancing 4999 ms and then another 1000 ms places the marker write between 5 and 6
        // seconds after the frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(marker.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(marker.exists());
    }
}
