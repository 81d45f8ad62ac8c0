package unnamed;

import android.content.Context;

/** The app's peer store, one per application; it knows which private chat is open. */
public final class PeerRepository {
    public static final Factory FACTORY = new Factory();
    public volatile String openPeerId;

    public static final class Factory {
        private PeerRepository instance;

        public synchronized PeerRepository getInstance(Context context) {
            if (instance == null) {
                instance = new PeerRepository();
            }
            return instance;
        }
    }
}
