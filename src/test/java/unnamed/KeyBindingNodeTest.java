/*
 * Drives KeyBindingNode with centre-key down and up events on a default-dispatcher scope, counting
 * clicks and long clicks in atomic counters because the long click arrives off the test thread. A
 * held key gives one long click after the timeout and no click on release. A quick release gives
 * one click, no later long click and no active entry for the key. The long-click semantics action
 * carries its label and reports true with or without a callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyBindingNodeTest {
    private final AtomicInteger clicks = new AtomicInteger();
    private final AtomicInteger longClicks = new AtomicInteger();
    private final KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
    private final KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);

    private KeyBindingNode node() {
        // coroutineScope is assigned before the first key event, and the asynchronous long click
        // is why the tests poll or sleep rather than assert at once.
        KeyBindingNode node = new KeyBindingNode(null, null, true, false, "Button", null, () -> clicks.incrementAndGet());
        node.onLongClick = () -> longClicks.incrementAndGet();
        node.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        return node;
    }

    @Test
    public void heldKeyLongClicksAfterTheTimeoutAndThenNoClick() throws Exception {
        KeyBindingNode node = node();
        assertTrue(node.onClickKeyDownEvent(down));
        // A second down for a key already held returns false, so only the first down starts the
        // press.
        assertFalse(node.onClickKeyDownEvent(down));
        // Polls up to 200 times at 10 ms, about two seconds, stopping as soon as the long click
        // lands.
        for (int i = 0; i < 200 && longClicks.get() == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, longClicks.get());
        node.onClickKeyUpEvent(up);
        assertEquals(0, clicks.get());
    }

    @Test
    public void shortPressClicksAndCancelsTheLongClick() throws Exception {
        KeyBindingNode node = node();
        node.onClickKeyDownEvent(down);
        node.onClickKeyUpEvent(up);
        assertEquals(1, clicks.get());
        // Sleeps past the long-press timeout plus a 150 ms margin, so a long click that had not
        // been cancelled would have fired by now.
        Thread.sleep(android.view.ViewConfiguration.getLongPressTimeout() + 150);
        assertEquals(0, longClicks.get());
        assertEquals(null, node.activeKeys.get(ComposeRuntimeUtils.keyCodeToId(down)));
    }

    @Test
    public void dispatchTask5IsTheLongClickSemanticsAction() {
        KeyBindingNode node = node();
        node.onLongClickLabel = "Menu";
        Map<Object, Object> semantics = new HashMap<>();
        node.applyAdditionalSemantics(semantics::put);
        AccessibilityAction action = (AccessibilityAction) semantics.get(SemanticsActions.ON_LONG_CLICK);
        assertEquals("Menu", action.label);
        assertEquals(Boolean.TRUE, action.action.invoke());
        assertEquals(1, longClicks.get());
        node.onLongClick = null;
        assertEquals(Boolean.TRUE, action.action.invoke());
    }
}
