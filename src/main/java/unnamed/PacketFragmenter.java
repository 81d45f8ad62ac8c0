package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Splits large packets and reassembles incoming fragments (by id, with metadata and arrival times). */
public final class PacketFragmenter {
    public ConcurrentHashMap fragments;
    public ConcurrentHashMap metadata;
    public ConcurrentHashMap timestamps;
    public Object lock;

    /** Splits the packet's payload into copies carrying at most maxSize bytes each; a payload that fits is the one packet. */
    public java.util.List<ProtocolPacket> createFragments(ProtocolPacket packet, int maxSize) {
        java.util.List<ProtocolPacket> out = new java.util.ArrayList<>();
        byte[] payload = packet.payload;
        if (payload.length <= maxSize) {
            out.add(packet);
            return out;
        }
        for (int from = 0; from < payload.length; from += maxSize) {
            byte[] part = java.util.Arrays.copyOfRange(payload, from, Math.min(payload.length, from + maxSize));
            out.add(new ProtocolPacket(packet.version, packet.type, packet.senderId, packet.recipientId, packet.timestamp,
                    part, null, packet.ttl, packet.route));
        }
        return out;
    }
}
