package unnamed;

/** Stand-in for a library contract interface: the members a merged class overrides. */
public interface ExtraContract {
    AnimationVector valueAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    AnimationVector velocityAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity);

    AnimationVector endVelocity(AnimationVector initial, AnimationVector target, AnimationVector velocity);

    long durationNanos(AnimationVector initial, AnimationVector target, AnimationVector velocity);
}
