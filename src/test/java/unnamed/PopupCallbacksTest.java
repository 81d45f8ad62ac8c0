/*
 * Checks PopupCallbacks.invoke for each kind. Kind 0 stores what a provider returns as the popup's
 * parent coordinates. Kind 1 sets the content size and repositions the popup. Kind 2 runs a block
 * on the popup's looper. attachedPopup sets up an activity and makes the popup its content view,
 * so the popup is attached on the main looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PopupCallbacks: bounds, content size, and blocks run on the popup's looper. */
@RunWith(RobolectricTestRunner.class)
public class PopupCallbacksTest {
    static PopupLayout attachedPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupLayout popup = new PopupLayout(activity);
        activity.setContentView(popup);
        return popup;
    }

    @Test
    public void boundsComeFromTheParentCoordinates() {
        PopupLayout popup = attachedPopup();
        PopupPositionProvider parent = () -> null;
        new PopupCallbacks(popup, 0).invoke((PopupPositionProvider) () -> parent);
        assertSame(parent, popup.parentCoordinates);
    }

    @Test
    public void contentSizeIsSetThenThePopupRepositioned() {
        PopupLayout popup = attachedPopup();
        // Width 200 sits in the upper 32 bits and height 100 in the lower, and exactly one
        // reposition follows.
        new PopupCallbacks(popup, 1).invoke(IntSizeHolder.box((200L << 32) | 100));
        assertEquals(IntSizeHolder.box((200L << 32) | 100), popup.popupContentSize);
        assertEquals(1, popup.positionUpdates);
    }

    @Test
    public void blocksRunInlineOnThePopupLooperAndArePostedFromElsewhere() throws Exception {
        PopupLayout popup = attachedPopup();
        AtomicInteger runs = new AtomicInteger();
        Producer block = () -> runs.incrementAndGet();
        // On the main thread, which is the popup's looper, the block runs at once.
        new PopupCallbacks(popup, 2).invoke(block);
        assertEquals(1, runs.get());
        // From another thread the block is only posted. The count is unchanged after join and
        // rises once the main looper idles.
        Thread other = new Thread(() -> new PopupCallbacks(popup, 2).invoke(block));
        other.start();
        other.join();
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs.get());
    }

    @Test
    public void withoutAHandlerTheBlockIsDropped() {
        // The activity is not set up and the popup is never attached, so there is no handler to
        // post to and the block is dropped even after idling.
        PopupLayout detached = new PopupLayout(Robolectric.buildActivity(Activity.class).get());
        AtomicInteger runs = new AtomicInteger();
        new PopupCallbacks(detached, 2).invoke((Producer) () -> runs.incrementAndGet());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs.get());
    }
}
