package unnamed;

/**
 * The bridge's peer stores. The watch service builds two: one keyed by the identity (sets of entries
 * and pending ids, index and lookup maps, a delegate) and the peer index (the local id, the service
 * scope, pending and index maps, its delegate in entries); the fields take either shape.
 */
public final class PeerStore {
    public Object identity;
    public Object owner;
    public Object entries;
    public Object pending;
    public Object index;
    public Object lookup;
    public BridgeDelegate delegate;
}
