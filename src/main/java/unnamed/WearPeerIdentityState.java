package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The watch's view of peer identities: a peer's fingerprint (of its Noise static key) and the set
 * of fingerprints the user verified, kept in the identity manager's prefs. The application
 * initializes it with that manager.
 */
public final class WearPeerIdentityState {
    public static final WearPeerIdentityState INSTANCE = new WearPeerIdentityState();
    public static volatile boolean initialized;
    public static IdentityManager identityManager;
    public static volatile Set<String> verifiedFingerprints = Collections.emptySet();

    public static final class Identity {
        public final String fingerprint;

        Identity(String fingerprint) {
            this.fingerprint = fingerprint;
        }
    }

    public static void initialize(IdentityManager manager) {
        identityManager = manager;
        initialized = true;
        refresh();
    }

    /** The peer's fingerprint from its known Noise key, or its session's; null when neither is known. */
    public static Identity identityFor(String peerId, EncryptionService service) {
        PeerEntry entry = service.services.peers.getPeer(peerId);
        byte[] key = entry != null ? entry.publicKey : null;
        if (key == null) {
            PeerEnvelope session = service.cryptoProvider.getAuthenticatedSession(peerId);
            key = session != null ? session.noiseKey : null;
        }
        return new Identity(key != null ? PeerRegistry.fingerprintOf(key) : null);
    }

    /** Re-reads the verified fingerprints and refreshes the screens that show them. */
    public static void refresh() {
        Set<String> stored = identityManager.prefs.getStringSet("verified_fingerprints", Collections.emptySet());
        verifiedFingerprints = Collections.unmodifiableSet(new java.util.LinkedHashSet<>(stored));
        PeerInfoCache.refresh();
    }
}
