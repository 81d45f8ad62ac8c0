/*
 * Starts a text-input session from a test node and checks where it lands. attachedTo gives the
 * node a coordinator over a LayoutNode whose owner records sessions; establish launches the call
 * without blocking, while establishDirectly blocks until it ends and rethrows its failure.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TextInputSession.kt: opening a platform text-input session from a node. */
@RunWith(RobolectricTestRunner.class)
public class TextInputSessionTest {
    static final class InputNode extends UiNode implements TextNode {
        public UiNode getNode() {
            return this;
        }
    }

    static InputNode attachedTo(SemanticsHost owner) {
        LayoutNode layoutNode = new LayoutNode("Text");
        layoutNode.owner = owner;
        InputNode node = new InputNode();
        node.coordinator = new LayoutBoundsNode(layoutNode, new LayoutBoundsNodeTest.SizeModifier());
        return node;
    }

    static Job establish(InputNode node, BiCallback session) {
        // Unconfined dispatch runs the block on this thread until it first suspends, so the owner
        // already holds the session when launch returns.
        return Checks.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null, null,
                (s, c) -> TextInputSessionKt.establishSession(node, session, (Continuation) c), 3);
    }

    static Object establishDirectly(InputNode node, BiCallback session) throws InterruptedException {
        // runBlocking rethrows the block's exception on this thread, where assertThrows catches
        // it.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> TextInputSessionKt.establishSession(node, session, (Continuation) c));
    }

    @Test
    public void anAttachedNodeStartsTheSessionOnItsOwner() throws Exception {
        SemanticsHost owner = new SemanticsHost();
        // awaitCancellation never returns normally, keeping the job active until the test cancels
        // it.
        BiCallback session = (scope, cont) -> kotlinx.coroutines.DelayKt.awaitCancellation((Continuation) cont);
        Job job = establish(attachedTo(owner), session);
        assertEquals(java.util.List.of(session), owner.inputSessions);
        assertTrue(job.isActive());
        job.cancel(null);
    }

    @Test
    public void anInterceptorOrAnUnattachedNodeFails() throws Exception {
        SemanticsHost owner = new SemanticsHost();
        InputNode node = attachedTo(owner);
        // Any object stored under the session-handler key in the node's locals makes the call
        // throw, and the owner never gets the session.
        node.coordinator.layoutNode.locals.values.put(TextInputSessionKt.getSessionHandler(), new Object());
        BiCallback session = (scope, cont) -> null;
        assertThrows(kotlin.KotlinNothingValueException.class, () -> establishDirectly(node, session));
        assertTrue(owner.inputSessions.isEmpty());
        // A fresh InputNode has no coordinator set, so it counts as unattached.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> establishDirectly(new InputNode(), session));
        assertEquals("establishTextInputSession called from an unattached node", e.getMessage());
    }
}
