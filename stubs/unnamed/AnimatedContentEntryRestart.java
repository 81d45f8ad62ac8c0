// Stands in for the restart block Compose keeps for AnimatedContent.
package unnamed;

public final class AnimatedContentEntryRestart implements BiCallback {
    public final Object targetState;
    public final Modifier modifier;
    public final Action transitionSpec;
    public final Alignment contentAlignment;
    public final String label;
    public final Action contentKey;
    public final ComposableLambda content;
    public final int changed;

    public AnimatedContentEntryRestart(Object targetState, Modifier modifier, Action transitionSpec, Alignment contentAlignment, String label, Action contentKey, ComposableLambda content, int changed) {
        this.targetState = targetState;
        this.modifier = modifier;
        this.transitionSpec = transitionSpec;
        this.contentAlignment = contentAlignment;
        this.label = label;
        this.contentKey = contentKey;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeRuntimeUtils.contentPlaceholder(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
