/*
 * Runs HapticCoroutine blocks to completion on the test thread and checks their effects. In the
 * first form, the block writes the toggle's value into a MutableState, and a medium tick is
 * recorded on the shadow vibrator only when the stored value actually changed. In the second form,
 * the block adds or removes a subscriber under a key in a SubscriptionHost's entry store.
 * Vibrations are read from the shadow's static segment list after the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.vibrator.PrebakedSegment;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/** HapticCoroutine (variant 0: tick on a toggle change; 1: subscription add/remove). */
@RunWith(RobolectricTestRunner.class)
public class HapticCoroutineTest {
    /** The effect segments the shadow vibrator recorded. */
    static final class Recorded extends ShadowVibrator {
        /**
         * Subclassing ShadowVibrator gives access to its static segment list; being static, it
         * keeps segments across runs until ShadowVibrator.reset() clears it.
         */
        static java.util.List<Object> segments() {
            return vibrationEffectSegments;
        }
    }

    /**
     * runBlocking returns only once the block has finished, so the state assertions right after a
     * run already see its write.
     */
    static void run(HapticCoroutine block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void variant0TicksWhenTheValueChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MutableState stored = new ObservableState(false);
        run(new HapticCoroutine(() -> true, true, context, stored, null));
        assertEquals(Boolean.TRUE, stored.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(new PrebakedSegment(VibrationEffect.EFFECT_TICK, true, VibrationEffect.EFFECT_STRENGTH_MEDIUM)), Recorded.segments());
        // Clears the recorded segments so the second run, where the stored value is already true,
        // is judged on its own: it must add none.
        ShadowVibrator.reset();
        run(new HapticCoroutine(() -> true, true, context, stored, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Recorded.segments().isEmpty());
    }

    @Test
    public void variant0WithTheToggleOffClearsTheValueSilently() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MutableState stored = new ObservableState(true);
        // Toggle false over a stored true: the value is still written, but no segment is recorded.
        run(new HapticCoroutine(() -> false, false, context, stored, null));
        assertEquals(Boolean.FALSE, stored.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Recorded.segments().isEmpty());
    }

    @Test
    public void variant1AddsAndRemovesEntriesByKey() throws Exception {
        SubscriptionHost host = new SubscriptionHost();
        run(new HapticCoroutine(true, host, "a", new Subscriber() {}, null));
        run(new HapticCoroutine(true, host, "b", new Subscriber() {}, null));
        // Two distinct keys give two entries; removing by key "b" with a null subscriber leaves
        // only "a".
        EntryCollection entries = (EntryCollection) host.store.entries;
        assertEquals(2, entries.size());
        run(new HapticCoroutine(false, host, "b", null, null));
        assertEquals(1, entries.size());
        assertEquals("a", entries.get(0).key);
    }
}
