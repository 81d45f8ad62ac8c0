package com.bitchat.android.favorites;

import java.util.concurrent.ConcurrentHashMap;
import unnamed.HexUtils;

/** The favourites by the peer's Noise public key (hex); one shared instance. */
public final class FavoritesPersistenceService {
    public static final Companion Companion = new Companion();
    private static final FavoritesPersistenceService shared = new FavoritesPersistenceService();

    private final ConcurrentHashMap<String, FavoriteRelationship> favorites = new ConcurrentHashMap<>();

    public static final class Companion {
        public FavoritesPersistenceService getShared() {
            return shared;
        }
    }

    /** Sets our favourite flag for the peer, keeping its Nostr key if one was known. */
    public void updateFavoriteStatus(byte[] noisePublicKey, String nickname, boolean isFavorite) {
        favorites.compute(HexUtils.toHex(noisePublicKey), (key, old) -> new FavoriteRelationship(
                noisePublicKey.clone(), old != null ? old.getPeerNostrPublicKey() : null, nickname, isFavorite));
    }

    public FavoriteRelationship getFavoriteStatus(byte[] noisePublicKey) {
        return favorites.get(HexUtils.toHex(noisePublicKey));
    }
}
