package com.bitchat.android.favorites;

/** One favourite: the peer's Noise key and name, our flag, and the peer's Nostr key when known. */
public final class FavoriteRelationship {
    private final byte[] peerNoisePublicKey;
    private final String peerNostrPublicKey;
    private final String peerNickname;
    private final boolean isFavorite;

    public FavoriteRelationship(byte[] peerNoisePublicKey, String peerNostrPublicKey, String peerNickname, boolean isFavorite) {
        this.peerNoisePublicKey = peerNoisePublicKey;
        this.peerNostrPublicKey = peerNostrPublicKey;
        this.peerNickname = peerNickname;
        this.isFavorite = isFavorite;
    }

    public String getPeerNostrPublicKey() {
        return peerNostrPublicKey;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
