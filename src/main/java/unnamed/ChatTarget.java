package unnamed;

/** Where a shared text goes: the public chat or a peer (PeerTarget). */
public interface ChatTarget {
}
