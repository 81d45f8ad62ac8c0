package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Favourite and verified flags by peer; VERSION ticks on each change so screens read them again. */
public final class PeerInfoCache {
    public static final PeerInfoCache INSTANCE = new PeerInfoCache();
    public static final MutableStateFlow<Long> VERSION = StateFlowKt.MutableStateFlow(0L);
    private static final ConcurrentHashMap<String, boolean[]> FLAGS = new ConcurrentHashMap<>();

    private PeerInfoCache() {
    }

    public static void update(String peerId, boolean isFavorite, boolean isVerified) {
        FLAGS.put(peerId, new boolean[] {isFavorite, isVerified});
        VERSION.setValue(VERSION.getValue() + 1);
    }

    public static PeerInfo lookup(String peerId, ChatSession sessions) {
        boolean[] f = FLAGS.getOrDefault(peerId, new boolean[2]);
        return new PeerInfo(peerId, sessions == null ? null : sessions.nicknameFor(peerId), f[0], f[1]);
    }
}
