package unnamed;

import java.security.MessageDigest;

/** The local Noise identity: the static X25519 pair and the session manager built on it. */
public final class IdentityState {
    public byte[] staticPrivateKey;
    public byte[] staticPublicKey;
    public SessionManager sessionManager;

    /** The hex SHA-256 of a static public key; its first 16 chars are the peer id. */
    public static String fingerprint(byte[] publicKey) {
        try {
            return HexUtils.toHex(MessageDigest.getInstance("SHA-256").digest(publicKey));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Object tracker;
    public IdentityManager identityManager;
}
