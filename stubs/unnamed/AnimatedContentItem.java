// Stands in for Compose animation's AnimatedContent item: the state's content in an AnimatedVisibility, visible while it is the target.
package unnamed;

public final class AnimatedContentItem implements BiCallback {
    public final AnimatedTarget transition;
    public final Object state;
    public final ContentTransitionScope scope;
    public final ComposableLambda content;

    /**
     * transitionSpec and currentlyVisible are dropped here; Compose's AnimatedContent uses the
     * spec for enter and exit transitions.
     */
    public AnimatedContentItem(AnimatedTarget transition, Object state, Action transitionSpec, ContentTransitionScope scope, StateList currentlyVisible, ComposableLambda content) {
        this.transition = transition;
        this.state = state;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        composer.startNode();
        composer.createNode(() -> new LayoutNode("AnimatedVisibility"));
        composer.currentNode().set("visible", Checks.areEqual(state, transition.targetState.getValue()));
        composer.currentNode().set("state", state);
        content.invoke(scope, state, composer, 0);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
