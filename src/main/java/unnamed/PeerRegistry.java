package unnamed;

/** The authenticated peer states, kept per peer and bound to their Noise sessions. */
public final class PeerRegistry {
    /** The hex SHA-256 fingerprint of a Noise static key. */
    public static String fingerprintOf(byte[] noiseKey) {
        return IdentityState.fingerprint(noiseKey);
    }

    /** The peer's established session (ContextHolder.getAuthenticatedSession), as PeerStateFactory binds it. */
    public kotlin.jvm.functions.Function1 sessionLookup;

    /** Lowercase hex of a key, as the private-media pins store it. */
    public static String hexOf(byte[] key) {
        return HexUtils.toHex(key);
    }
}
