/*
 * Runs the kinds of DispatchRunnable and DispatchTask whose work reaches Android views, focus or
 * the input method, under Robolectric so that real View and InputMethodManager objects exist. Each
 * test builds a payload and runs a task of one kind on it. It then checks either the task's return
 * value or the effects recorded on the payload. The DispatchRunnable cases share the static calls
 * list and the HOST view, so each of them clears the list first and compares its full order at the
 * end. The focus-traversal case writes static TraversalNode state and resets activeChain
 * afterwards, so later tests start from an empty chain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// Compose-internal cases of DispatchRunnable and DispatchTask that touch android.* (J32, J33, J36).
@RunWith(RobolectricTestRunner.class)
public class ComposeInternalAndroidCasesTest {
    /**
     * Builds a DispatchRunnable of the given kind, sets its payload and calls run directly on the
     * calling thread, so every effect is visible as soon as this returns.
     */
    private static void post(int kind, Object payload) {
        DispatchRunnable task = new DispatchRunnable(kind);
        task.payload = payload;
        task.run();
    }

    /**
     * Log of the calls made through HOST and the overridden callbacks. It is static so the
     * anonymous HOST can write to it, which is why each test that reads it clears it first.
     */
    private static final List<String> calls = new ArrayList<>();

    /**
     * Shared host: measureAndLayout records its flag instead of laying anything out, and the
     * semantics owner is a lambda yielding "root", which shows up as the root in the appear call
     * that the content-capture case checks.
     */
    private static final LayoutHostView HOST = new LayoutHostView() {
        public void measureAndLayout(boolean sendPointerUpdate) {
            calls.add("layout " + sendPointerUpdate);
        }

        public SemanticsTreeOwner getSemanticsOwner() {
            return () -> "root";
        }
    };

    @Test
    public void dispatchRunnable2LaysOutThenChecksSemanticsAndClearsTheSchedule() {
        // Clearing first keeps entries from an earlier test out of the order asserted below.
        calls.clear();
        SemanticsRunner runner = new SemanticsRunner() {
            public void checkForSemanticsChanges() {
                calls.add("check");
            }
        };
        runner.host = HOST;
        // Marked as scheduled before the run, so the final assertion shows that the run itself
        // clears it.
        runner.checkScheduled = true;
        post(2, runner);
        // Layout is requested with true, and the semantics check follows it, in that order.
        assertEquals(List.of("layout true", "check"), calls);
        assertFalse(runner.checkScheduled);
    }

    @Test
    public void dispatchRunnable3ReportsIdsThatAreNoLongerVisible() {
        calls.clear();
        List<Object> sent = new ArrayList<>();
        ContentCaptureTracker tracker = new ContentCaptureTracker() {
            public boolean hasChanges() { return true; }
            // Only id 3 is currently visible, so of the two ids held in the map below only 7 has
            // gone away.
            public Collection<Integer> visibleIds() { return Set.of(3); }
            public void setVisibleIds(Collection<Integer> ids) { calls.add("visible " + ids); }
            public void sendAppearEvents(Object root, Object appeared) { calls.add("appear " + root); }
            public void flushEvents() { calls.add("flush"); }
        };
        tracker.host = HOST;
        // Every event handed to the channel lands in sent, which lets the test count what was
        // dispatched.
        tracker.eventChannel = sent::add;
        tracker.appearPending = true;
        // Capacity 7: one group of seven slots; slots 0 and 1 hold ids 7 and 3, the rest are empty.
        tracker.map = new HashMapBase() {};
        tracker.map.metadata = new long[] {0x8080808080800201L, 0x80808080808080FFL};
        tracker.map.keys = new int[] {7, 3, 0, 0, 0, 0, 0};
        post(3, tracker);
        // Exactly one event is queued, for id 7; id 3 is still in visibleIds, so it yields none.
        assertEquals(1, tracker.pendingEvents.size());
        ContentCaptureEvent event = tracker.pendingEvents.get(0);
        assertEquals(7, event.id);
        assertSame(ContentCaptureEventType.VIEW_DISAPPEAR, event.type);
        assertEquals(1, sent.size());
        // The run lays out first, sends appear events for the root, stores the current visible ids
        // and flushes last.
        assertEquals(List.of("layout true", "appear root", "visible [3]", "flush"), calls);
        assertFalse(tracker.appearPending);
    }

    @Test
    public void dispatchRunnable12And13RestoreFocusAndShowTheKeyboard() {
        // Robolectric's application context, so the EditText and the input method service are
        // framework objects that Robolectric provides.
        Context context = RuntimeEnvironment.getApplication();
        EditText view = new EditText(context);
        FocusHelper helper = new FocusHelper();
        helper.view = view;
        // Kind 12 takes a FocusHelper and gives its view focus.
        post(12, helper);
        assertTrue(view.isFocused());
        // Kind 13 takes the view itself; afterwards the shadow of the input method manager reports
        // the soft keyboard as shown.
        post(13, view);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(Shadows.shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void dispatchTask24HandsBackTheParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DispatchTask task = new DispatchTask(24);
        task.payload = parent;
        // Kind 24 returns its payload object itself.
        assertSame(parent, task.run());
    }

    @Test
    public void dispatchTask12ClearsFocusOnTheControllerProvidedAboveTheNode() {
        TraversalNode a = new TraversalNode(), p = new TraversalNode();
        // a is an attached group whose parent p is a group with a one-node chain; a's coordinator
        // gives it a layout node whose locals carry the focus controller the run must find.
        a.isAttached = a.isGroup = p.isGroup = true;
        a.parent = p;
        p.chainNodes = List.of(new TraversalNode());
        a.coordinator = new LayoutBoundsNode(new LayoutNode("Box"), new LayoutBoundsNodeTest.SizeModifier());
        FocusControllerImpl focus = new FocusControllerImpl();
        a.coordinator.layoutNode.locals.values.put(Locals.FOCUS_CONTROLLER, focus);
        // A fresh active chain and a scheduled traversal for a are the static state that kind 12
        // acts on.
        TraversalNode.activeChain = new ArrayList<>();
        TraversalNode.scheduledTraversals.add(a);
        DispatchTask task = new DispatchTask(12);
        task.payload = a;
        task.run();
        // Focus is cleared exactly once, on the controller taken from a's layout-node locals.
        assertEquals(1, focus.clears);
        // Reset because activeChain is static and would otherwise carry into the next test.
        TraversalNode.activeChain = new ArrayList<>();
    }
}
