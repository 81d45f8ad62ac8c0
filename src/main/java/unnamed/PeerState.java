package unnamed;

/** The status of a peer's authenticated state: none, pending, authenticated or unauthenticated. */
public abstract class PeerState {
}
