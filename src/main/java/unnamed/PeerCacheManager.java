package unnamed;

import android.content.Context;
import java.util.concurrent.ConcurrentHashMap;

/** The bridge's cache of peer data for the local peer. */
public final class PeerCacheManager {
    public String peerId;
    public Context context;
    public ConcurrentHashMap cache;
    public BridgeDelegate delegate;
}
