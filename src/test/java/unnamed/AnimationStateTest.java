/*
 * Tests AnimationState with a one-float converter: its starting value and velocity, the bounded
 * animation run body, and a resumed animation frame that replays its saved animation. Each suspend
 * body is called directly with a null continuation and finishes within that one call, so results
 * can be asserted right after it.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

/** AnimationState, the value the animation run body updates. */
public class AnimationStateTest {
    /**
     * Wraps a Float in a one-element AnimationVector and reads values[0] back; the casts accept
     * only these two types.
     */
    static final TypeConverter FLOAT = new TypeConverter(
            (Function1<Object, Object>) v -> new AnimationVector((Float) v),
            (Function1<Object, Object>) v -> ((AnimationVector) v).values[0]);

    @Test
    public void startsFromTheValueWithAZeroOrCopiedVelocity() {
        AnimationState state = new AnimationState(FLOAT, 3f, null, 0);
        assertEquals(3f, state.getValue());
        // With no velocity given, it prints as 0.0, and unset frame and finish times print as
        // Long.MIN_VALUE.
        assertEquals("AnimationState(value=3.0, velocity=0.0, isRunning=false, lastFrameTimeNanos=-9223372036854775808, finishedTimeNanos=-9223372036854775808)", state.toString());
        AnimationVector velocity = new AnimationVector(5f);
        AnimationState moving = new AnimationState(FLOAT, 1f, velocity, 0);
        // The given velocity is copied, not shared, so later changes to it don't move the state.
        assertNotSame(velocity, moving.velocity);
        assertEquals(5f, moving.velocity.values[0], 0f);
        // With 4 as the last argument, the given velocity of 5 is not used and the state starts at
        // 0.
        assertEquals(0f, new AnimationState(FLOAT, 1f, velocity, 4).velocity.values[0], 0f);
    }

    @Test
    public void runBodyEndsAtTheTargetOrAtABound() {
        SyncState animatable = new SyncState(FLOAT, 0f);
        // A tween from 0 to 1 lasting 100,000,000 ns (100 ms).
        SyncSource tween = new SyncSource(FLOAT, 0f, 1f, 100_000_000L);
        // The result pairs the final AnimationState with the reason the run ended.
        ResultHolder result = (ResultHolder) new BoundedSearchCoroutine(animatable, 0f, tween, 0L, null).invoke(null);
        assertEquals(1f, ((AnimationState) result.first).getValue());
        assertSame(TrackerResult.Finished, result.second);
        assertEquals(1f, animatable.current.getValue());
        assertEquals(1f, animatable.targetHolder.getValue());
        assertEquals(false, animatable.runningFlag.getValue());

        SyncState bounded = new SyncState(FLOAT, 0f);
        // A 0.5 upper bound stops the 0-to-1 tween halfway, so it ends with BoundReached, the
        // value held at 0.5 and the state no longer running.
        bounded.upperBound = 0.5f;
        result = (ResultHolder) new BoundedSearchCoroutine(bounded, 0f, tween, 0L, null).invoke(null);
        assertSame(TrackerResult.BoundReached, result.second);
        assertEquals(0.5f, bounded.current.getValue());
        assertFalse(((AnimationState) result.first).isRunning);
    }

    @Test
    public void resumedAnimationFrameRunsItsSavedAnimation() {
        SyncState animatable = new SyncState(FLOAT, 0f);
        SuspendingCallback frame = new SuspendingCallback(null);
        // The frame's saved state, its animation and the block that applies each value to
        // animatable are set by hand, as if the frame had been suspended mid-run.
        frame.collector = new AnimationState(FLOAT, 0f, null, 0);
        frame.flow = new SyncSource(FLOAT, 0f, 2f, 32_000_000L);
        SyncCallback block = new SyncCallback(0);
        block.owner = animatable;
        block.animation = frame.collector;
        block.tracker = new FlowTracker();
        frame.flowFromFunction = block;
        assertSame(kotlin.Unit.INSTANCE, frame.invokeSuspend(null));
        assertTrue(frame.state < 0);
        assertEquals(2f, animatable.current.getValue());
        // The saved state's finish time equals the 32,000,000 ns duration given to the source.
        assertEquals(32_000_000L, frame.collector.finishedTimeNanos);
    }
}
