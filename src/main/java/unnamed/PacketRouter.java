package unnamed;

/** The private-media sender's route (kind 4): a prepared packet goes out through the owner's broadcast. */
public final class PacketRouter implements Action {
    public final int kind;
    public AppContext owner;

    public PacketRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object packet) {
        owner.broadcast(new PeerAnnounce((ProtocolPacket) packet, null, null, null, null, null, 62));
        return kotlin.Unit.INSTANCE;
    }
}
