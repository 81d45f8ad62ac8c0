package unnamed;
// Stands in for a Compose event source: a shared flow of events.
public final class SharedEventSource {
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
}
