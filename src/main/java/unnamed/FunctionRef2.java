/*
 * Calls one of two bound function references, chosen by kind: 3 splits a packet into fragments of
 * a given size, and any other kind asks the registry for a status.
 */
package unnamed;

/** Two-argument function references of the mesh core: kind 3 PacketFragmenter.createFragments, kind 4 PeerRegistry.status. */
public final class FunctionRef2 extends FunctionReferenceImpl implements BiCallback {
    public final int kind;

    public FunctionRef2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        if (kind == 3) {
            // The size comes in boxed as a Number and is narrowed to an int.
            return ((PacketFragmenter) receiver).createFragments((ProtocolPacket) a, ((Number) b).intValue());
        }
        return ((PeerRegistry) receiver).status((String) a, (PeerEnvelope) b);
    }
}
