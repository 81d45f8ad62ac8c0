package unnamed;

import java.util.List;

/**
 * A packet on its way through the mesh: the packet, the peer it came from or goes to, that peer's
 * name and link address, and the fragments it was cut into. Field i is bit i of the masks.
 */
public final class PeerAnnounce {
    public final ProtocolPacket packet;
    public final String senderId;
    public final String senderName;
    public final String sourceAddress;
    public final List<ProtocolPacket> packets;
    public final String transferId;

    /** The condensed form: a clear mask bit takes the given value, a set bit null. */
    public PeerAnnounce(ProtocolPacket packet, String senderId, String senderName, String sourceAddress,
            List<ProtocolPacket> packets, String transferId, int mask) {
        this.packet = (mask & 1) != 0 ? null : packet;
        this.senderId = (mask & 2) != 0 ? null : senderId;
        this.senderName = (mask & 4) != 0 ? null : senderName;
        this.sourceAddress = (mask & 8) != 0 ? null : sourceAddress;
        this.packets = (mask & 16) != 0 ? null : packets;
        this.transferId = (mask & 32) != 0 ? null : transferId;
    }

    /** A copy where a clear mask bit takes the given value: bit 0 the packet, bit 4 the fragments. */
    public static PeerAnnounce copy(PeerAnnounce p, ProtocolPacket packet, Object unused, List<ProtocolPacket> packets, int mask) {
        return new PeerAnnounce((mask & 1) != 0 ? p.packet : packet, p.senderId, p.senderName, p.sourceAddress,
                (mask & 16) != 0 ? p.packets : packets, p.transferId, 0);
    }
}
