/*
 * The peer state meaning none, kept as one shared instance.
 */
package unnamed;

public final class PeerStateNone extends PeerState {
    public static final PeerStateNone INSTANCE = new PeerStateNone();
}
