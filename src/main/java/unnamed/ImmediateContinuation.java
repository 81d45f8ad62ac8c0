/*
 * A continuation step that finishes at once: it rethrows a failed result and otherwise returns the
 * resumed value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ImmediateContinuation extends AnnounceContinuation {

    public ImmediateContinuation(Continuation retry, CoroutineContext dailyDebugger) {
        super(retry, dailyDebugger);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        ResultUtils.throwOnFailure(arg0);
        return arg0;
    }
}
