/*
 * Feeds scripted pointer changes through an InputSource into a SourceCollector. A Recorder logs
 * each GestureTarget callback as a string. collectThird is the drag routine and collectFirst runs
 * both detectors, and the tests compare the logged calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;

/** SourceCollector.kt: text drag and pre-drag gesture routines over a scripted pointer source. */
public class SourceCollectorTest {
    static final class Recorder implements GestureTarget {
        final List<String> calls = new ArrayList<>();

        /**
         * An offset packs x's float bits in the high 32 bits and y's in the low 32; this unpacks
         * both.
         */
        static String at(long p) {
            return Float.intBitsToFloat((int) (p >> 32)) + "," + Float.intBitsToFloat((int) p);
        }

        public void onDown(long offset) { calls.add("down " + at(offset)); }
        public void onUp() { calls.add("up"); }
        public void onStart(long offset) { calls.add("start " + at(offset)); }
        public void onDrag(long delta) { calls.add("drag " + at(delta)); }
        public void onStop() { calls.add("stop"); }
        public void onCancel() { calls.add("cancel"); }
    }

    interface Routine {
        Object run(SourceCollector collector, Continuation c);
    }

    /** Runs the routine until the script is used up, then cancels it. */
    static List<String> run(List<PointerChange> events, Routine routine) {
        Recorder recorder = new Recorder();
        SourceCollector collector = new SourceCollector(new InputSource(events), recorder);
        // On the Unconfined dispatcher the routine runs in this thread until it suspends, so by
        // the time launch returns it has read the whole script and is waiting for more input.
        Job job = Checks.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null, null,
                (s, c) -> routine.run(collector, (Continuation) c), 3);
        // Cancelling a routine that waits mid-drag produces the cancel callback seen in the
        // cut-off case.
        job.cancel(null);
        return recorder.calls;
    }

    /** A scripted gesture's step: a pointer at (x, y), pressed or not. */
    static PointerChange at(float x, float y, boolean pressed) {
        return new PointerChange(0L, 0L, PointerGesturesKt.packOffset(x, y), pressed, 1f, 0L, 0L, false, 1, null, false, 0L, 0L, 0L);
    }

    /**
     * Press at the origin, move to (3, 0), (20, 0) and (25, 5), then release there.
     */
    static final List<PointerChange> DRAG_AND_LIFT = List.of(at(0f, 0f, true), at(3f, 0f, true),
            at(20f, 0f, true), at(25f, 5f, true), at(25f, 5f, false));

    @Test
    public void aTapUnderTheSlopIsNoDragAndACutOffDragCancels() {
        // The move to (1, 1) stays under the slop, so no callback fires. In the cut-off script the
        // drag starts at (20, 0) with the full 20-pixel first delta, and the run ends still
        // pressed, so it cancels.
        assertEquals(List.of(), run(List.of(at(0f, 0f, true), at(1f, 1f, false)), SourceCollector::collectThird));
        assertEquals(List.of("start 20.0,0.0", "drag 20.0,0.0", "cancel"), run(DRAG_AND_LIFT.subList(0, 3), SourceCollector::collectThird));
    }

    @Test
    public void bothDetectorsSeeTheGesture() {
        // Each detector reads the whole script in turn here, the pre-drag one first.
        assertEquals(List.of("down 0.0,0.0", "up", "start 20.0,0.0", "drag 20.0,0.0", "drag 5.0,5.0", "stop"),
                run(DRAG_AND_LIFT, SourceCollector::collectFirst));
    }
}
