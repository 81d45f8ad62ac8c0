/*
 * Holds one observable map from peer id to that peer's messages; its starting value, Map.of(), is
 * immutable and empty.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Private-chat messages by peer id. */
public final class ChatStore {
    public static final MutableStateFlow<Map<String, List<Object>>> MESSAGES_BY_PEER = StateFlowKt.MutableStateFlow(Map.of());
}
