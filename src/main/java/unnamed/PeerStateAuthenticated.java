package unnamed;

/** An authenticated peer state: the session with the capabilities the peer announced. */
public final class PeerStateAuthenticated extends PeerState {
    public Session session;

    /** The state a peer proved, with the capabilities it carries. */
    public PeerStateAuthenticated(long capabilities) {
        session = new Session();
        session.info = new Info();
        session.info.capabilities = capabilities;
    }

    public static final class Session {
        public Info info;
    }

    public static final class Info {
        /** Bit 0x100: encrypted private media. */
        public long capabilities;
    }
}
