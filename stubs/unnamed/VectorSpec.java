package unnamed;

/** Stand-in for Compose animation's VectorizedAnimationSpec. */
public interface VectorSpec {
    AnimationVector valueAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    AnimationVector velocityAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    /**
     * Abstract here; Compose defaults it to the velocity at the duration.
     */
    AnimationVector endVelocity(AnimationVector initial, AnimationVector target, AnimationVector velocity);

    long durationNanos(AnimationVector initial, AnimationVector target, AnimationVector velocity);
}
