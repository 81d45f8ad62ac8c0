package unnamed;

/** An authenticated peer state: the session with the capabilities the peer announced. */
public final class PeerStateAuthenticated extends PeerState {
    public Session session;

    public static final class Session {
        public Info info;
    }

    public static final class Info {
        /** Bit 0x100: encrypted private media. */
        public long capabilities;
    }
}
