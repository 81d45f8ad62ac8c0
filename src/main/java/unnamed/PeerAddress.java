package unnamed;

/** An authenticated peer state: a key type and the 32-byte key it names. */
public final class PeerAddress {
    public final KeyType type;
    public final byte[] fingerprint;

    public PeerAddress(KeyType type, byte[] fingerprint) {
        this.type = type;
        this.fingerprint = fingerprint;
    }
}
