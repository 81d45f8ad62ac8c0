/*
 * The pending peer state, kept as one shared stateless instance.
 */
package unnamed;

public final class PeerStatePending extends PeerState {
    public static final PeerStatePending INSTANCE = new PeerStatePending();
}
