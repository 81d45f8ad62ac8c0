// Stands in for Crossfade's settled filter: { it != transition.targetState }.
package unnamed;

public final class TransitionLambda implements Action {
    public final AnimatedTarget transition;

    /**
     * caseId is ignored.
     */
    public TransitionLambda(int caseId, AnimatedTarget transition) {
        this.transition = transition;
    }

    @Override
    public Object invoke(Object state) {
        return !Checks.areEqual(state, transition.targetState.getValue());
    }
}
