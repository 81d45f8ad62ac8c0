package unnamed;

/** Stand-in for Compose animation's AnimationScope: the current value, the velocity vector with the
 * animation's converter from vectors, and cancelAnimation, which ends the run. */
public final class AnimationScope {
    public State value;
    public Object velocity;
    public Animation animation;
    public boolean isRunning = true;

    public void cancelAnimation() {
        isRunning = false;
    }

    /** The animation's type converter from vectors. */
    public static final class Animation {
        public Action converter;
    }
}
