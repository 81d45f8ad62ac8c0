package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the compiled frame of SuspendingFlowState.scroll: its step, last result and saved arguments. */
public final class ScrollFrame extends AnnounceContinuation {
    public final SuspendingFlowState owner;
    public int label;
    public Object result;
    public Object savedPriority;
    public Object savedBlock;

    public ScrollFrame(SuspendingFlowState owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /** A resume marks the frame with the sign bit and re-enters scroll, which reads its saved arguments. */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.scroll(null, null, this);
    }
}
