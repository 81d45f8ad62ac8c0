/*
 * Attaches a DetachListener to a real view inside an activity and checks two things: removing the
 * view cancels its Recomposer exactly once, and a later attach and detach does not cancel it
 * again.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DetachListener: a one-shot callback on detach. */
@RunWith(RobolectricTestRunner.class)
public class DetachListenerTest {
    @Test
    public void firstDetachCancelsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = new View(activity);
        root.addView(view);
        // A one-element array lets the anonymous subclass increment a count declared in the
        // enclosing method.
        int[] cancels = {0};
        DetachListener listener = new DetachListener();
        listener.attachedView = view;
        listener.callback = new Recomposer() {
            @Override
            public void cancel() {
                cancels[0]++;
                // Calling super keeps the real cancellation, so effectJob ends up cancelled as
                // well.
                super.cancel();
            }
        };
        view.addOnAttachStateChangeListener(listener);
        root.removeView(view);
        assertEquals(1, cancels[0]);
        assertTrue(listener.callback.effectJob.isCancelled());
        root.addView(view);
        root.removeView(view);
        assertEquals(1, cancels[0]);
    }
}
