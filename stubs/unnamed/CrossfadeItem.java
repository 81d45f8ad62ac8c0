// Stands in for Compose animation's Crossfade item: the state's content in a Box whose alpha goes to 1 for the target and 0 for the others (at once, with no frame clock).
package unnamed;

public final class CrossfadeItem implements BiCallback {
    public final AnimatedTarget transition;
    public final Object state;

    public CrossfadeItem(AnimatedTarget transition, TweenAnimation animationSpec, Object state, int caseId) {
        this.transition = transition;
        this.state = state;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        float alpha = Checks.areEqual(state, transition.targetState.getValue()) ? 1f : 0f;
        composer.startNode();
        composer.createNode(() -> new LayoutNode("Box"));
        composer.currentNode().set("modifier", new ModifierElement("graphicsLayer", alpha));
        CommonUtils.CROSSFADE_CONTENT.invoke(state, composer, 0);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
