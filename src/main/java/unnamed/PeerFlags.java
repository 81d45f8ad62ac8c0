package unnamed;

/** A peer's flags as the watch's screens show them: favourite, verified, trusted. */
public final class PeerFlags {
    public boolean isFavorite;
    public boolean isVerified;
    public boolean isTrusted;
}
