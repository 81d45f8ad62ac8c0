package unnamed;
// Stands in for Compose's mutableStateOf as the traffic metrics use it.

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for Compose's mutableStateOf as the traffic metrics use it: one value that is both a MutableState
 * and a kotlinx MutableStateFlow, so collectors see each new value.
 */
public class FlowState extends ObservableState implements MutableStateFlow {
    private final MutableStateFlow flow;

    public FlowState(Object value) {
        super(value);
        this.flow = StateFlowKt.MutableStateFlow(value);
    }

    @Override
    public Object getValue() {
        read();
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        if (!java.util.Objects.equals(flow.getValue(), value)) {
            flow.setValue(value);
            changed();
        }
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + getValue() + ")";
    }
}
