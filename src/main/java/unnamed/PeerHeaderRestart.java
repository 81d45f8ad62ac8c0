/*
 * Keeps the peer header's arguments so the composer can call peerInfoHeader again with the same
 * values when that row recomposes.
 */
package unnamed;

/** Composes the peer header row again. */
public final class PeerHeaderRestart implements BiCallback {
    public String nickname;
    public String peerKey;
    public boolean isConnected;
    public boolean isExpanded;
    public boolean isFavorite;
    public boolean isVerified;
    public Producer onClick;
    public int changed;

    public PeerHeaderRestart() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes the stored change mask with bit 0 set, the flag that forces the header to
        // recompose.
        ComposeRuntimeUtils.peerInfoHeader(nickname, peerKey, isConnected, isExpanded, isFavorite, isVerified, onClick, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
