package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mesh topology as announced: each peer's neighbour list, and shortest routes over it.
 */
public final class TopologyRegistry {
    public static final Holder Companion = new Holder();

    /** The one registry (a Kotlin companion; Kotlin callers read the static field Companion). */
    public static final class Holder {
        private final TopologyRegistry instance = new TopologyRegistry();

        public TopologyRegistry getInstance() {
            return instance;
        }
    }

    private final Map<String, Set<String>> neighbours = new HashMap<>();
    private final Map<String, Long> updated = new HashMap<>();

    /** Records what a peer announced at timestamp; an older announce does not replace a newer one. */
    public synchronized void updatePeer(String peerId, String nickname, List<String> ids, long timestamp) {
        Long last = updated.get(peerId);
        if (last != null && last > timestamp) {
            return;
        }
        updated.put(peerId, timestamp);
        neighbours.put(peerId, new LinkedHashSet<>(ids));
    }

    /**
     * The shortest route from one peer to another, both ends included, or null. A link counts
     * when either end announced the other.
     */
    public synchronized List<String> findRoute(String from, String to) {
        Map<String, String> cameFrom = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        cameFrom.put(from, from);
        queue.add(from);
        while (!queue.isEmpty()) {
            String node = queue.poll();
            if (node.equals(to)) {
                List<String> route = new ArrayList<>();
                for (String n = to; !n.equals(from); n = cameFrom.get(n)) {
                    route.add(n);
                }
                route.add(from);
                Collections.reverse(route);
                return route;
            }
            Set<String> next = new LinkedHashSet<>(neighbours.getOrDefault(node, Collections.emptySet()));
            for (Map.Entry<String, Set<String>> e : neighbours.entrySet()) {
                if (e.getValue().contains(node)) {
                    next.add(e.getKey());
                }
            }
            for (String n : next) {
                if (cameFrom.putIfAbsent(n, node) == null) {
                    queue.add(n);
                }
            }
        }
        return null;
    }
}
