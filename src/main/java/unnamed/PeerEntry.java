/*
 * Holds a snapshot of one peer, with every field final, so an update means building a new entry;
 * equality checks every field, and compares key arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** What is known of one peer: its names, keys and flags. Equal entries change nothing for listeners. */
public final class PeerEntry {
    public final String id;
    public final String nickname;
    public final boolean connected;
    public final boolean flagged;
    public final byte[] publicKey;
    public final byte[] signingKey;
    public final boolean confirmed;
    public final long lastSeen;
    public final Object info;
    public final boolean verified;
    public final byte[] verifiedKey;

    /**
     * The byte arrays are stored as passed, not copied, so the caller must not change a key array
     * after handing it over.
     */
    public PeerEntry(String id, String nickname, boolean connected, boolean flagged, byte[] publicKey, byte[] signingKey,
            boolean confirmed, long lastSeen, Object info, boolean verified, byte[] verifiedKey) {
        this.id = id;
        this.nickname = nickname;
        this.connected = connected;
        this.flagged = flagged;
        this.publicKey = publicKey;
        this.signingKey = signingKey;
        this.confirmed = confirmed;
        this.lastSeen = lastSeen;
        this.info = info;
        this.verified = verified;
        this.verifiedKey = verifiedKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PeerEntry)) {
            return false;
        }
        PeerEntry e = (PeerEntry) o;
        // id is dereferenced directly and so must be non-null, while the other object fields may
        // be null; two entries holding distinct arrays with the same key bytes count as equal.
        return id.equals(e.id) && Objects.equals(nickname, e.nickname) && connected == e.connected
                && flagged == e.flagged && Arrays.equals(publicKey, e.publicKey) && Arrays.equals(signingKey, e.signingKey)
                && confirmed == e.confirmed && lastSeen == e.lastSeen && Objects.equals(info, e.info)
                && verified == e.verified && Arrays.equals(verifiedKey, e.verifiedKey);
    }

    @Override
    public int hashCode() {
        // Hashes only id, nickname and lastSeen, all of which equals also checks, so equal entries
        // always hash alike; entries differing only in flags, keys or info share a hash.
        return Objects.hash(id, nickname, lastSeen);
    }
}
