package unnamed;

/** One peer's Noise session: a NoiseHandshake while handshaking, then an EstablishedState. */
public final class Session {
    public volatile Object state;

    public Session(Object state) {
        this.state = state;
    }
}
