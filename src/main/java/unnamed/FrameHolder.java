package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector of the app's signal streams; kind 3 takes "direct peers connected" into the power manager. */
public final class FrameHolder implements FlowCollector<Object> {
    public Object owner;

    public FrameHolder(int kind) {
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        PowerStateManager manager = (PowerStateManager) owner;
        manager.hasDirectPeers = (Boolean) value;
        manager.updateProfile();
        return kotlin.Unit.INSTANCE;
    }
}
