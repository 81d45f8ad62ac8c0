package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The peers reachable over each transport, and their union as a state flow. */
public final class PeerDirectory {
    public static final PeerDirectory INSTANCE = new PeerDirectory();
    public static final Map<String, Set<String>> transportPeers = new ConcurrentHashMap<>();
    public static final MutableStateFlow<Set<String>> allPeers = StateFlowKt.MutableStateFlow(new LinkedHashSet<>());

    /** Publishes the union of every transport's peers. */
    public static void publish() {
        Set<String> all = new LinkedHashSet<>();
        for (Set<String> peers : transportPeers.values()) {
            all.addAll(peers);
        }
        allPeers.setValue(all);
    }
}
