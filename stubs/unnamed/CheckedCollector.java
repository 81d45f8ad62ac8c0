/*
 * Hands each value straight to downstream; unlike kotlinx's SafeCollector, it does no
 * context-preservation check.
 */
package unnamed;
// Stands in for kotlinx.coroutines' SafeCollector.

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for kotlinx.coroutines' SafeCollector: hands each value to the downstream collector. */
public final class CheckedCollector extends AnnounceContinuation implements FlowCollector<Object> {
    public FlowCollector<Object> downstream;
    public CoroutineContext collectContext;
    public int contextSize;

    public CheckedCollector(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return downstream.emit(value, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }
}
