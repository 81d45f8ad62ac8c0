package unnamed;

import static org.junit.Assert.*;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

/** AnimationState, the value the animation run body updates. */
public class AnimationStateTest {
    static final TypeConverter FLOAT = new TypeConverter(
            (Function1<Object, Object>) v -> new AnimationVector((Float) v),
            (Function1<Object, Object>) v -> ((AnimationVector) v).values[0]);

    @Test
    public void startsFromTheValueWithAZeroOrCopiedVelocity() {
        AnimationState state = new AnimationState(FLOAT, 3f, null, 0);
        assertEquals(3f, state.getValue());
        assertEquals("AnimationState(value=3.0, velocity=0.0, isRunning=false, lastFrameTimeNanos=-9223372036854775808, finishedTimeNanos=-9223372036854775808)", state.toString());
        AnimationVector velocity = new AnimationVector(5f);
        AnimationState moving = new AnimationState(FLOAT, 1f, velocity, 0);
        assertNotSame(velocity, moving.velocity);
        assertEquals(5f, moving.velocity.values[0], 0f);
        assertEquals(0f, new AnimationState(FLOAT, 1f, velocity, 4).velocity.values[0], 0f);
    }
}
