package unnamed;

/** What the chat header shows of a peer. */
public final class PeerInfo {
    public final String peerId;
    public final String nickname;
    public final boolean isFavorite;
    public final boolean isVerified;

    public PeerInfo(String peerId, String nickname, boolean isFavorite, boolean isVerified) {
        this.peerId = peerId;
        this.nickname = nickname;
        this.isFavorite = isFavorite;
        this.isVerified = isVerified;
    }
}
