package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspending call to {@code k02.h}.
 */
public final class ContinuationWrapper extends AnnounceContinuation {

    public final k02 owner;

    public ey1 state;

    public Object result;

    public int label;

    public ContinuationWrapper(k02 owner, Continuation uCont) {
        super(uCont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label marks that h is being re-entered through this continuation.
        this.label |= 0x80000000;
        return this.owner.h(0L, (ey1) null, this);
    }
}
