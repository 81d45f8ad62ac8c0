package unnamed;

/** Told once an authenticated peer state has been committed to storage. */
public interface PeerKey {
    void onCommitted();
}
