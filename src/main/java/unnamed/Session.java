package unnamed;

/** One peer's Noise session: a NoiseHandshake while handshaking, then an EstablishedState. */
public final class Session {
    public final String peerId;
    public volatile Object state;

    public Session(String peerId, Object state) {
        this.peerId = peerId;
        this.state = state;
    }
}
