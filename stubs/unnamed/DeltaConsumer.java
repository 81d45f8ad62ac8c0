package unnamed;

/** Stand-in for a shrunk one-argument lambda class; kind 5 (the only one made here): the column's -onScroll(-delta). */
public final class DeltaConsumer implements Action {
    public SuspendingFlowState owner;

    public DeltaConsumer(int kind) {
    }

    /**
     * onScroll: a distance the column cannot move (forward when negative, backward when positive) is not
     * consumed. Otherwise it adds to pendingDelta; no layout pass runs here to use it, so up to half a pixel
     * is kept and reported consumed, and more is handed back with pendingDelta cleared.
     */
    @Override
    public Object invoke(Object delta) {
        SuspendingFlowState state = owner;
        float distance = -(Float) delta;
        if ((distance < 0f && !state.canMoveForward()) || (distance > 0f && !state.canMoveBackward())) {
            return 0f;
        }
        state.setPendingDelta(state.getPendingDelta() + distance);
        if (Math.abs(state.getPendingDelta()) <= 0.5f) {
            return -distance;
        }
        float consumed = distance - state.getPendingDelta();
        state.setPendingDelta(0f);
        return -consumed;
    }
}
