// Stands in for the restart block Compose keeps for Crossfade.
package unnamed;

/**
 * Re-calls toggleIndicator with the captured arguments and changed | 1, ignoring invoke's second
 * argument.
 */
public final class CrossfadeEntryRestart implements BiCallback {
    public final Boolean targetState;
    public final Modifier modifier;
    public final TweenAnimation animationSpec;
    public final String label;
    public final int changed;

    public CrossfadeEntryRestart(Boolean targetState, Modifier modifier, TweenAnimation animationSpec, String label, int changed) {
        this.targetState = targetState;
        this.modifier = modifier;
        this.animationSpec = animationSpec;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeRuntimeUtils.toggleIndicator(targetState, modifier, animationSpec, label, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
