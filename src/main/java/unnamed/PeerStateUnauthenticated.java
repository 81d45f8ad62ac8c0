/*
 * The unauthenticated peer state, kept as one shared stateless instance.
 */
package unnamed;

public final class PeerStateUnauthenticated extends PeerState {
    public static final PeerStateUnauthenticated INSTANCE = new PeerStateUnauthenticated();
}
