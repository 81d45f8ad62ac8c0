/*
 * Unit tests for small callable classes whose constructor number picks a behaviour: StateCheck
 * over a ScreenState, and ComparisonCondition over a ScrollState. Further tests cover
 * FilterPredicate used as a Java predicate, and lambdas that call a target or emit nodes into a
 * Composer. The last ones cover RandomLongSource's nextLong and BooleanExpression's default
 * methods.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import kotlin.Unit;
import org.junit.Test;

public class SmallLambdasTest {
    @Test
    public void stateCheckCases() {
        ScreenState sm = new ScreenState();
        sm.surface = new SurfaceState();
        // Mode 0 returns Unit with no pending request, and once one exists it sets that request's
        // cancelReason to DEFAULT.
        StateCheck cancel = new StateCheck(0);
        cancel.screenState = sm;
        assertSame(Unit.INSTANCE, cancel.invoke());
        sm.pending = new PendingRequest();
        assertSame(Unit.INSTANCE, cancel.invoke());
        assertSame(CancellationReasons.DEFAULT, sm.pending.cancelReason);

        // Mode 1 is true with no handle or a handle returning false, and false once the handle
        // returns true or surface.ready is set.
        StateCheck idle = new StateCheck(1);
        idle.screenState = sm;
        assertEquals(Boolean.TRUE, idle.invoke());
        sm.surface.handle = () -> true;
        assertEquals(Boolean.FALSE, idle.invoke());
        sm.surface.handle = () -> false;
        assertEquals(Boolean.TRUE, idle.invoke());
        sm.surface.ready.set(true);
        assertEquals(Boolean.FALSE, idle.invoke());

        // Mode 2 follows sm.isActive.
        StateCheck active = new StateCheck(2);
        active.screenState = sm;
        assertEquals(Boolean.FALSE, active.invoke());
        sm.isActive = true;
        assertEquals(Boolean.TRUE, active.invoke());
    }

    @Test
    public void comparisonConditionModes() {
        ScrollState scroll = new ScrollState();
        scroll.value.value = 3;
        scroll.maxValue.value = 10;
        // Value 3 of max 10: mode 0 is true while value is below the max, and mode 1 while it is
        // above 0, so at 10 and at 0 each turns false.
        ComparisonCondition forward = new ComparisonCondition(0);
        forward.scrollState = scroll;
        ComparisonCondition backward = new ComparisonCondition(1);
        backward.scrollState = scroll;
        assertEquals(Boolean.TRUE, forward.invoke());
        assertEquals(Boolean.TRUE, backward.invoke());
        scroll.value.value = 10;
        assertEquals(Boolean.FALSE, forward.invoke());
        scroll.value.value = 0;
        assertEquals(Boolean.FALSE, backward.invoke());
    }

    @Test
    public void filterPredicateRemovesWhatItsFunctionAccepts() {
        FilterPredicate p = new FilterPredicate();
        p.filter = x -> (Integer) x > 2;
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 3, 2, 5));
        // removeIf drops the elements the filter accepts, here 3 and 5, leaving 1 and 2 in order.
        list.removeIf(p);
        assertEquals(Arrays.asList(1, 2), list);
    }

    @Test
    public void lambdasCallTheirTargets() {
        int[] runs = {0};
        // Both arities call the target once each, so runs ends at 2.
        for (int arity : new int[] {0, 1}) {
            ActionLambda a = new ActionLambda(arity);
            a.target = () -> runs[0]++;
            assertSame(Unit.INSTANCE, a.invoke());
        }
        assertEquals(2, runs[0]);

        Producer block = () -> "x";
        Composer composer = new Composer();
        UpdateAction update = new UpdateAction(0);
        update.target = new BlockComposable();
        update.state = block;
        ProcessLoop loop = new ProcessLoop();
        loop.onClick = block;
        loop.enabled = true;
        loop.count = 4;
        composer.setContent((c, changed) -> {
            assertSame(Unit.INSTANCE, update.invoke(c, 5));
            assertSame(Unit.INSTANCE, loop.invoke(c, 1));
            return Unit.INSTANCE;
        });
        // Root children follow emission order: the UpdateAction node first, then the ProcessLoop
        // node.
        LayoutNode button = composer.root.children.get(0);
        assertEquals("BlockComposable", button.kind);
        // The node's values are read in insertion order: target, state, then 7.
        assertEquals(Arrays.asList(update.target, block, 7), new java.util.ArrayList<>(button.values.values()));
        LayoutNode call = composer.root.children.get(1);
        assertEquals("ButtonComposable", call.kind);
        // ProcessLoop passes onClick as arg1, enabled as arg3 and count as arg8.
        assertEquals(block, call.values.get("arg1"));
        assertEquals(true, call.values.get("arg3"));
        assertEquals(805306417, call.values.get("arg7"));
        assertEquals(4, call.values.get("arg8"));
        // updateChangedFlags: "different" (0b10) becomes "same" (0b01); "static" (0b11) and "same" stay.
        assertEquals(0b100_011_001_0, ComposeHelpers.updateChangedFlags(0b100_011_010_0));
    }

    @Test
    public void randomLongSourceDrawsFromItsRandom() {
        RandomLongSource r = new RandomLongSource() {
            final Random random = new Random(42);

            @Override
            public Random random() {
                return random;
            }

            @Override
            public int nextBits(int bitCount) {
                // For 32 bits the shift is zero and nextInt() comes back unchanged; smaller counts
                // keep the top bits.
                return random.nextInt() >>> (32 - bitCount);
            }
        };
        // Both sides start from seed 42; java.util.Random.nextLong forms its result from two
        // 32-bit draws, high part first.
        assertEquals(new Random(42).nextLong(), r.nextLong());
    }

    @Test
    public void booleanExpressionDefaultsFoldAndTest() {
        // An empty subclass uses only the interface defaults.
        BooleanExpression e = new BooleanExpression() {
        };
        // The fold calls the function once, with the initial value and the expression itself.
        assertEquals(Arrays.asList("init", e), e.accept((acc, el) -> Arrays.asList(acc, el), "init"));
        // The predicate is applied to the expression itself, so its answer is the result.
        assertTrue(e.evaluateAsBoolean(x -> x == e));
        assertFalse(e.evaluateAsBoolean(x -> false));
    }
}
