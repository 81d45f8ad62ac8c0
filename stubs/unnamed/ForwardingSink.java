package unnamed;
// Stands in for a kotlinx.coroutines collector that hands each value on to its target.

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a kotlinx.coroutines collector that hands each value on to its target. */
public final class ForwardingSink implements FlowCollector<Object> {
    public FlowCollector target;

    public ForwardingSink(int kind) {
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return target.emit(value, continuation);
    }
}
