/*
 * Builds a peer's favourite and verified flags from the running mesh service, the shared
 * favourites store and the set of verified fingerprints; screens collect VERSION and call lookup
 * again whenever it ticks.
 */
package unnamed;

import com.bitchat.android.favorites.FavoriteRelationship;
import com.bitchat.android.favorites.FavoritesPersistenceService;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A peer's stored flags: favourite (by its Noise key) and verified (by its fingerprint); VERSION ticks on refresh so screens read them again. */
public final class PeerInfoCache {
    public static final PeerInfoCache INSTANCE = new PeerInfoCache();
    public static final MutableStateFlow<Long> VERSION = StateFlowKt.MutableStateFlow(0L);

    public static void refresh() {
        // Adding one gives a value different from the current one, so the flow emits even when
        // nothing else changed; a StateFlow does not emit a value equal to its current one.
        VERSION.setValue(VERSION.getValue() + 1);
    }

    public static PeerInfo lookup(String peerId, ChatSession sessions) {
        EncryptionService mesh = EncryptionService.instance;
        PeerEntry peer = mesh == null ? null : mesh.services.peers.getPeer(peerId);
        // With no running service, an unknown peer or a peer without a public key, there is no
        // relationship, and the peer is not a favourite.
        FavoriteRelationship favorite = peer == null || peer.publicKey == null ? null
                : FavoritesPersistenceService.Companion.getShared().getFavoriteStatus(peer.publicKey);
        String fingerprint = mesh == null ? null : WearPeerIdentityState.identityFor(peerId, mesh).fingerprint;
        // A null fingerprint, or one missing from the verified set, makes the peer not verified.
        return new PeerInfo(favorite != null && favorite.isFavorite(),
                fingerprint != null && WearPeerIdentityState.verifiedFingerprints.contains(fingerprint));
    }
}
