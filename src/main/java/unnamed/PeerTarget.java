package unnamed;

/** A chat target by peer id; a null peer id is the public chat. */
public final class PeerTarget implements ChatTarget {
    public final String peerId;

    public PeerTarget(String peerId) {
        this.peerId = peerId;
    }
}
