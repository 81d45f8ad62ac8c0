package unnamed;

/** A message decrypted from a peer's session. */
public final class DecryptedPayload {
    public final byte[] data;

    public DecryptedPayload(byte[] data) {
        this.data = data;
    }
}
