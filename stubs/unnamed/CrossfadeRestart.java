// Stands in for the restart block Compose keeps for Crossfade's inner composable.
package unnamed;

/**
 * Re-calls animatedSlide with the captured arguments and changed | 1, ignoring invoke's second
 * argument.
 */
public final class CrossfadeRestart implements BiCallback {
    public final AnimatedTarget transition;
    public final Modifier modifier;
    public final TweenAnimation animationSpec;
    public final Action contentKey;
    public final int changed;

    public CrossfadeRestart(AnimatedTarget transition, Modifier modifier, TweenAnimation animationSpec, Action contentKey, int changed) {
        this.transition = transition;
        this.modifier = modifier;
        this.animationSpec = animationSpec;
        this.contentKey = contentKey;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeRuntimeUtils.animatedSlide(transition, modifier, animationSpec, contentKey, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
