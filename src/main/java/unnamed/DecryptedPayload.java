package unnamed;

/** A message decrypted from a peer's session. */
public final class DecryptedPayload {
    public final byte[] data;

    public DecryptedPayload(String peerId, byte[] data) {
        this.data = data;
    }
}
