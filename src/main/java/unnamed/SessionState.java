package unnamed;

/** The state of the Noise session with a peer, as the screens mark it. */
public enum SessionState {
    Established,
    Handshaking
}
