package unnamed;

/** What the chat header shows of a peer. */
public final class PeerInfo {
    public final boolean isFavorite;
    public final boolean isVerified;

    public PeerInfo(boolean isFavorite, boolean isVerified) {
        this.isFavorite = isFavorite;
        this.isVerified = isVerified;
    }
}
