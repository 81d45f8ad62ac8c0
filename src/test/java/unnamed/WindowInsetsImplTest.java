/*
 * Wraps platform WindowInsets in ApiWindowInsets and checks what it derives. It gives bounding
 * rects per type bit, joined in bit order for wider masks, system window insets built once and
 * reused, a type-mask comparison, and the display size of an attached view.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WindowInsetsImpl and ApiWindowInsets: window insets per type bit from the platform WindowInsets. */
@RunWith(RobolectricTestRunner.class)
public class WindowInsetsImplTest {
    static ApiWindowInsets of(WindowInsets platform) {
        return new ApiWindowInsets(new CompatInsets(), platform);
    }

    @Test
    public void rectsPerTypeBitFromThePlatformInsets() {
        ApiWindowInsets insets = of(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 5, 0))
                .setInsetsIgnoringVisibility(WindowInsets.Type.statusBars(), Insets.of(0, 30, 0, 0)).build());
        // Fills the per-type rect arrays that the getters below read, including
        // boundingRectsIgnoringVisibility.
        insets.computeBoundingRects();
        // Bit 1 is status bars, so the 24 px top inset becomes Rect(0, 0, 0, 24); bit 2,
        // navigation bars, turns its 5 px right inset into Rect(-5, 0, 0, 0).
        assertEquals(List.of(new Rect(0, 0, 0, 24)), insets.getBoundingRects(1));
        assertEquals(List.of(new Rect(-5, 0, 0, 0)), insets.getBoundingRects(2));
        // Mask 3 lists the bit 1 rects before the bit 2 ones.
        assertEquals(List.of(new Rect(0, 0, 0, 24), new Rect(-5, 0, 0, 0)), insets.getBoundingRects(3));
        assertEquals(List.of(new Rect(0, 0, 0, 30)), insets.getBoundingRectsIgnoringVisibility(1));
        // Nothing was set for bit 4, so its list is empty.
        assertTrue(insets.getBoundingRects(4).isEmpty());
        // The IME has no insets ignoring visibility: its slot is left unset.
        assertNull(insets.boundingRectsIgnoringVisibility[3]);
    }

    @Test
    public void systemWindowInsetsAreReadOnce() {
        ApiWindowInsets insets = of(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        InsetsCompat first = insets.getSystemWindowInsets();
        assertEquals(InsetsCompat.of(1, 2, 3, 4), first);
        // A second call returns the same instance rather than a new one.
        assertSame(first, insets.getSystemWindowInsets());
    }

    @Test
    public void typeMasksCompareBitsTwoAndFour() {
        // Both 2 and 3 keep 2 of bits 2 and 4, while 4 keeps 4, so only the first pair matches.
        assertTrue(WindowInsetsImpl.sameTypeMask(2, 3));
        assertFalse(WindowInsetsImpl.sameTypeMask(2, 4));
    }

    @Test
    public void displaySizeOfAnAttachedViewIsKept() {
        ApiWindowInsets insets = of(new WindowInsets.Builder().build());
        insets.copyRootViewBounds(new View(Robolectric.buildActivity(Activity.class).get()));
        // A view not attached to a window has no display, so displaySize stays null.
        assertNull(insets.displaySize);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        insets.copyRootViewBounds(view);
        Point real = new Point();
        view.getDisplay().getRealSize(real);
        assertEquals(real.x, insets.displaySize.width);
        assertEquals(real.y, insets.displaySize.height);
    }
}
