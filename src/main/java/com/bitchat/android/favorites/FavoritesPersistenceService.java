package com.bitchat.android.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.HexUtils;
import unnamed.PeerInfoCache;

/** The favourites by the peer's Noise public key (hex), kept in the app's prefs; one shared instance. */
public final class FavoritesPersistenceService {
    public static final Companion Companion = new Companion();
    private static final FavoritesPersistenceService shared = new FavoritesPersistenceService();
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, FavoriteRelationship> favorites = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    public static final class Companion {
        public FavoritesPersistenceService getShared() {
            return shared;
        }
    }

    /** Reads the stored favourites; each change is then written back. */
    public void initialize(Context context) {
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
        favorites.clear();
        for (Map.Entry<String, ?> stored : prefs.getAll().entrySet()) {
            favorites.put(stored.getKey(), GSON.fromJson((String) stored.getValue(), FavoriteRelationship.class));
        }
    }

    /** Sets our favourite flag for the peer, keeping its Nostr key if one was known, stores it and refreshes the screens. */
    public void updateFavoriteStatus(byte[] noisePublicKey, String nickname, boolean isFavorite) {
        String key = HexUtils.toHex(noisePublicKey);
        FavoriteRelationship favorite = favorites.compute(key, (k, old) -> new FavoriteRelationship(
                noisePublicKey.clone(), old != null ? old.getPeerNostrPublicKey() : null, nickname, isFavorite));
        prefs.edit().putString(key, GSON.toJson(favorite)).apply();
        PeerInfoCache.refresh();
    }

    public FavoriteRelationship getFavoriteStatus(byte[] noisePublicKey) {
        return favorites.get(HexUtils.toHex(noisePublicKey));
    }
}
