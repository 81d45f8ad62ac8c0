/*
 * Flips a peer's favorite or verified flag based on its current PeerFlags value and writes the
 * result through to storage. The favorite path finds the peer's public key and a display nickname
 * through EncryptionService and its peer list. It then saves the inverted status through the
 * shared FavoritesPersistenceService and launches FavoritesStatusSuspend on the service scope. The
 * verify path looks up the peer's fingerprint through WearPeerIdentityState and adds or removes
 * its lower-cased form in the verified_fingerprints string set, under the IdentityManager lock,
 * before refreshing. Both paths stop early unless WearPeerIdentityState.initialized is set.
 */
package unnamed;

import com.bitchat.android.favorites.FavoritesPersistenceService;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Runs one of two toggles for a single peer, chosen by kind; service, peerId and state must be set
 * before invoke() runs.
 */
public final class WearPeerVerifyTask implements Producer {
    // 0 toggles the favorite status of the peer, any other value toggles its verification
    public final int kind;
    /**
     * This may be null on the favorite path, where nothing then happens; the verify path passes it
     * to identityFor without a check.
     */
    public EncryptionService service;
    public String peerId;
    public PeerFlags state;

    public WearPeerVerifyTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // This stays null only when WearPeerIdentityState is uninitialized and Errors.illegalState
        // returns.
        Object obj = null;
        switch (kind) {
            case 0:
                EncryptionService service = this.service;
                String peerId = this.peerId;
                PeerFlags state = this.state;
                // A null service skips all work and still returns Unit; state is read only inside
                // this branch, so it may also be null then.
                if (service != null) {
                    WearPeerIdentityState identityState = WearPeerIdentityState.INSTANCE;
                    // The new value inverts the current one: isFavorite true gives favorite false,
                    // which removes the peer from favorites.
                    boolean favorite = !state.isFavorite;
                    // If Errors.illegalState returns, the method returns null instead of Unit, so callers can
                    // tell this from a normal finish.
                    if (WearPeerIdentityState.initialized) {
                        AppContext appContext = service.services;
                        appContext.getClass();
                        PeerEntry peerEntry = appContext.peers.getPeer(peerId);
                        // An unknown peer or one without a public key changes nothing, but the
                        // method still returns Unit.
                        if (peerEntry != null) {
                            byte[] peerPublicKey = peerEntry.publicKey;
                            if (peerPublicKey != null) {
                                // Nickname order is the service's name, then the entry's name
                                // unless it is blank, then the first 8 characters of peerId.
                                String peerNickname = service.getPeerNickname(peerId);
                                if (peerNickname == null) {
                                    peerNickname = peerEntry.nickname;
                                    if (StringUtils.isBlank(peerNickname)) {
                                        peerNickname = null;
                                    }
                                    if (peerNickname == null) {
                                        peerNickname = StringUtils.take(peerId, 8);
                                    }
                                }
                                // The persisted status is written first; then
                                // FavoritesStatusSuspend is launched on the service scope with the
                                // same peerId and value.
                                FavoritesPersistenceService.Companion.getShared().updateFavoriteStatus(peerPublicKey, peerNickname, favorite);
                                Checks.launch(service.scope, null, null, new FavoritesStatusSuspend(service, peerId, favorite, null), 3);
                            }
                        }
                    } else {
                        Errors.illegalState("WearPeerIdentityState must be initialized by the application");
                        return obj;
                    }
                }
                obj = Unit.INSTANCE;
                break;
            default:
                String peerId2 = this.peerId;
                PeerFlags state2 = this.state;
                EncryptionService service2 = this.service;
                WearPeerIdentityState identityState2 = WearPeerIdentityState.INSTANCE;
                // Unlike the favorite path, the current value is kept here, and the inversion
                // happens when the set is edited.
                boolean verified = state2.isVerified;
                if (WearPeerIdentityState.initialized) {
                    // A peer with no fingerprint gets no change and no refresh; state2 and
                    // service2 are not null-checked on this path.
                    String peerFingerprint = WearPeerIdentityState.identityFor(peerId2, service2).fingerprint;
                    if (peerFingerprint != null) {
                        IdentityManager identityManager = WearPeerIdentityState.identityManager;
                        // Once the state is initialized, identityManager must be set; otherwise
                        // this throws before any preference is touched.
                        if (identityManager == null) {
                            Checks.throwUninitializedPropertyAccessException("identityManager");
                            throw null;
                        }
                        // Lower-casing with Locale.ROOT makes the stored form independent of the
                        // device locale, so "AB12" and "ab12" map to the same entry.
                        String lowerFingerprint = peerFingerprint.toLowerCase(Locale.ROOT);
                        lowerFingerprint.getClass();
                        // An invalid fingerprint skips the write, but the refresh below still
                        // runs.
                        if (IdentityManager.isValidFingerprint(lowerFingerprint)) {
                            // The lock keeps this read-modify-write of the set from interleaving
                            // with other code that holds the same lock.
                            synchronized (identityManager.lock) {
                                Set currentVerified;
                                Set<String> set = identityManager.prefs.getStringSet("verified_fingerprints", java.util.Collections.emptySet());
                                if (set != null) {
                                    // Edits a mutable copy, so the set returned by the store is
                                    // not changed in place.
                                    currentVerified = CollectionsKt.toMutableSet(set);
                                } else {
                                    // A null stored set is treated as empty.
                                    currentVerified = new LinkedHashSet<>();
                                }
                                // isVerified false adds the fingerprint and true removes it;
                                // adding a duplicate or removing a missing entry leaves the set
                                // unchanged.
                                if (!verified) {
                                    currentVerified.add(lowerFingerprint);
                                } else {
                                    currentVerified.remove(lowerFingerprint);
                                }
                                PreferencesEditor editor = (PreferencesEditor) identityManager.prefs.edit();
                                editor.putStringSet("verified_fingerprints", currentVerified);
                                editor.apply();
                            }
                        }
                        // The refresh runs after any lookup that found a fingerprint, whether or
                        // not the set changed.
                        WearPeerIdentityState.refresh();
                    }
                } else {
                    Errors.illegalState("WearPeerIdentityState must be initialized by the application");
                    // This returns null, not Unit, as on the favorite path.
                    return obj;
                }
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
