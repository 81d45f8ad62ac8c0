package unnamed;

/** The authenticated peer states, kept per peer and bound to their Noise sessions. */
public final class PeerRegistry {
    /** The hex SHA-256 fingerprint of a Noise static key. */
    public static String fingerprintOf(byte[] noiseKey) {
        return IdentityState.fingerprint(noiseKey);
    }
}
