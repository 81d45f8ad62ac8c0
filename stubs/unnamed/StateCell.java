// Stands in for kotlinx.coroutines' MutableStateFlow as set here (value, updateState), handing on to kotlinx.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateCell {
    public final MutableStateFlow flow;

    public StateCell(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    /** Sets the value; with an expected value, only while the flow still holds it. */
    public boolean updateState(Object expect, Object value) {
        if (expect == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expect, value);
    }
}
