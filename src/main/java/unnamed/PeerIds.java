package unnamed;

/** Well-known peer ids. */
public final class PeerIds {
    /** The recipient id of a packet meant for every peer. */
    public static final byte[] BROADCAST = {-1, -1, -1, -1, -1, -1, -1, -1};
}
