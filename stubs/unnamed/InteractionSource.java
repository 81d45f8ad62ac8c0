package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// Stands in for Compose foundation's MutableInteractionSource: a shared flow of interactions.
public final class InteractionSource {
    public final MutableSharedFlow interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public boolean tryEmit(Object interaction) {
        return interactions.tryEmit(interaction);
    }
}
