package unnamed;

/** Stand-in for InfiniteTransition's TransitionAnimationState: its value, animation (a tween, SyncSource),
 * transition, restart flag, finished flag and the play time it started at. */
public final class ClockAnimation {
    public final MutableState value;
    public final Animation animation;
    public final AnimationClock transition;
    public boolean needsRestart;
    public boolean finished;
    public long startOffset;

    public ClockAnimation(AnimationClock transition, SyncSource animation) {
        this.transition = transition;
        this.animation = new Animation(animation);
        this.value = new ObservableState(animation.initial);
    }

    /** TargetBasedAnimation as the frame reads it: target, value at a play time, finished at a play time. */
    public static final class Animation {
        public final SyncSource source;
        public final Object targetValue;

        Animation(SyncSource source) {
            this.source = source;
            this.targetValue = source.target;
        }

        public Object valueAt(long playTime) {
            return source.valueAt(playTime);
        }

        public boolean isFinishedAt(long playTime) {
            return playTime >= source.durationNanos;
        }
    }
}
