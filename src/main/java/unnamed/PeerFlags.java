package unnamed;

/** A peer's flags as the watch's screens show them: favourite, verified. */
public final class PeerFlags {
    public boolean isFavorite;
    public boolean isVerified;
}
