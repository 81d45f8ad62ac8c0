// Stands in for Compose animation's Transition: current and target state; with no frame clock the current state stays until it is set.
package unnamed;

public final class AnimatedTarget {
    public Object currentState;
    public final MutableState targetState;

    public AnimatedTarget(Object initial, String label) {
        this.currentState = initial;
        this.targetState = CoroutineUtils.mutableStateOf(initial);
    }

    public Object getCurrentState() {
        return currentState;
    }

    public TransitionSegment getSegment() {
        return new TransitionSegment(currentState, targetState.getValue());
    }
}
