package unnamed;

/** The private-media sender's route (kind 4): a prepared packet goes out through the owner's broadcast. */
public final class PacketRouter implements Action {
    public AppContext owner;

    public PacketRouter(int kind) {
    }

    @Override
    public Object invoke(Object packet) {
        owner.broadcast(new PeerAnnounce((ProtocolPacket) packet, null, null, null, null, null, 62));
        return kotlin.Unit.INSTANCE;
    }
}
