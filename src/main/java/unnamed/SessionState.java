package unnamed;

/** A peer session's state as its icon shows it. */
public enum SessionState {
    Established,
    Handshaking
}
