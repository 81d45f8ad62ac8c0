// Stands in for Compose animation's Transition: current and target state; with no frame clock it moves on when settle() is called.
package unnamed;

public final class AnimatedTarget {
    public Object currentState;
    public final MutableState targetState;
    public final String label;

    public AnimatedTarget(Object initial, String label) {
        this.currentState = initial;
        this.targetState = CoroutineUtils.mutableStateOf(initial);
        this.label = label;
    }

    public Object getCurrentState() {
        return currentState;
    }

    public TransitionSegment getSegment() {
        return new TransitionSegment(currentState, targetState.getValue());
    }

    /** The running animations end: the current state becomes the target. */
    public void settle() {
        currentState = targetState.getValue();
    }
}
