package unnamed;

/** A session whose handshake finished: its transport ciphers and the peer's keys. */
public final class EstablishedState {
    public final NoiseCipherState send;
    public final NoiseCipherState receive;
    public final PeerEnvelope envelope;

    public EstablishedState(NoiseCipherState[] ciphers, PeerEnvelope envelope) {
        this.send = ciphers[0];
        this.receive = ciphers[1];
        this.envelope = envelope;
    }
}
