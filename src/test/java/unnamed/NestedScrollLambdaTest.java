/*
 * Tests NestedScrollLambda, chosen by its last constructor argument. Mode 0 calls compose on its
 * receiver. Mode 1 launches the node's drag stop in the coroutine scope the nested scroll
 * dispatcher provides, and fails when no scope has been set.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

/** NestedScrollLambda: mode 0 composes its receiver, other modes launch the drag stop in the nested scope. */
public class NestedScrollLambdaTest {
    @Test
    public void mode0ComposesTheReceiver() {
        List<Object> calls = new ArrayList<>();
        Composer composer = new Composer();
        ComposableContent content = (changed, c) -> calls.add(List.of(changed, c));
        // invoke's second argument reaches compose first, as the recorded pair of 7 then the
        // composer shows.
        NestedScrollLambda f = new NestedScrollLambda(2, content, ComposableContent.class, "compose", "compose(ILComposer;)V", 0, 0);
        assertSame(Unit.INSTANCE, f.invoke(composer, 7));
        assertEquals(List.of(List.of(7, composer)), calls);
    }

    @Test
    public void otherModesLaunchTheDragStopInTheNestedScope() {
        ScrollableNode node = new ScrollableNode();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        // The unconfined scope runs the launched drag stop before invoke returns, so the settled
        // velocity is visible at once.
        node.nestedScrollDispatcher.coroutineScope = () -> scope;
        NestedScrollLambda f = new NestedScrollLambda(2, node, ScrollableNode.class, "onDragStopped", "", 0, 1);
        assertSame(Unit.INSTANCE, f.invoke(new Velocity(42L), null));
        assertEquals(List.of(42L), node.settledVelocities);
    }

    @Test
    public void withoutAScopeItFails() {
        // No coroutine scope is set on the node's dispatcher, so getting one throws.
        NestedScrollLambda f = new NestedScrollLambda(2, new ScrollableNode(), ScrollableNode.class, "onDragStopped", "", 0, 1);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> f.invoke(new Velocity(1L), null));
        assertTrue(e.getMessage().startsWith("in order to access nested coroutine scope"));
    }
}
