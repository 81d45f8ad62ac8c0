package unnamed;

/** Stand-in for InfiniteTransition's TransitionAnimationState: its value, animation (a tween, SyncSource),
 * transition, restart flag, finished flag and the play time it started at. */
public final class ClockAnimation {
    public MutableState value;
    public Animation animation;
    public AnimationClock transition;
    public boolean needsRestart;
    public boolean finished;
    public long startOffset;

    /** TargetBasedAnimation as the frame reads it: target, value at a play time, finished at a play time. */
    public static final class Animation {
        public SyncSource source;
        public Object targetValue;

        public Object valueAt(long playTime) {
            return source.valueAt(playTime);
        }

        public boolean isFinishedAt(long playTime) {
            return playTime >= source.durationNanos;
        }
    }
}
