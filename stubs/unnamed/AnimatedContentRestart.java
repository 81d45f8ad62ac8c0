// Stands in for the restart block Compose keeps for AnimatedContent's inner composable.
package unnamed;

public final class AnimatedContentRestart implements BiCallback {
    public final AnimatedTarget transition;
    public final Modifier modifier;
    public final Action transitionSpec;
    public final Action contentKey;
    public final ComposableLambda content;
    public final int changed;

    public AnimatedContentRestart(AnimatedTarget transition, Modifier modifier, Action transitionSpec, Action contentKey, ComposableLambda content, int changed) {
        this.transition = transition;
        this.modifier = modifier;
        this.transitionSpec = transitionSpec;
        this.contentKey = contentKey;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeRuntimeUtils.animatedContentWrapper(transition, modifier, transitionSpec, contentKey, content, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
