package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The peers by id, with the ones first seen since last asked, and listeners told of changes. */
public final class PeerStateRegistry {
    public ConcurrentHashMap<String, PeerEntry> peers = new ConcurrentHashMap<>();
    public List<String> newPeers = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public LinkedHashMap<String, PeerEntry> snapshot() {
        return new LinkedHashMap<>(peers);
    }

    public PeerEntry getPeer(String peerId) {
        return peers.get(peerId);
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** What the watch service wires in: sessions, observers, the dispatcher, a callback and its delegate. */
    public ConcurrentHashMap sessions;
    public CopyOnWriteArrayList observers;
    public kotlin.coroutines.CoroutineContext dispatcherContext;
    public Object callback;
    public BridgeDelegate delegate;
}
