/*
 * A continuation frame for SyncRunner.run. On resume it stores the result and re-enters run with
 * itself, so run can read its saved fields from this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallback extends AnnounceContinuation {
    public AnimationState collector;
    public SyncSource flow;
    public Action flowFromFunction;
    public BannerState localFlow;
    public Object result;
    public int state;

    public SuspendingCallback(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state is set before re-entry, so run sees a flagged state value on this
        // call.
        this.state |= Integer.MIN_VALUE;
        return SyncRunner.run(null, null, 0L, null, this);
    }
}
