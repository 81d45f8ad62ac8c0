// Stands in for Compose animation's Transition.Segment.
package unnamed;

/**
 * Unlike Compose's Segment, whose two states are read-only, both fields here are public and
 * settable.
 */
public class TransitionSegment {
    public Object initialState;
    public Object targetState;

    public TransitionSegment(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransitionSegment && Checks.areEqual(initialState, ((TransitionSegment) o).initialState) && Checks.areEqual(targetState, ((TransitionSegment) o).targetState);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(initialState, targetState);
    }
}
