package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspending call to {@code SuspendingCall.call}.
 */
public final class ContinuationWrapper extends AnnounceContinuation {

    public final SuspendingCall owner;

    public CallState state;

    public Object result;

    public int label;

    public ContinuationWrapper(SuspendingCall owner, Continuation uCont) {
        super(uCont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label marks that call is being re-entered through this continuation.
        this.label |= 0x80000000;
        return this.owner.call(0L, (CallState) null, this);
    }
}
