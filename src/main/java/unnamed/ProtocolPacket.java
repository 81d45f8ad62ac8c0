package unnamed;

import java.util.List;

/**
 * A mesh packet: the nine fields of the wire frame (version, type, sender, recipient, timestamp,
 * payload, signature, ttl, route). Field i is bit i of the masks the condensed constructor and
 * copy take.
 */
public final class ProtocolPacket {
    public final byte version;
    public final byte type;
    public final byte[] senderId;
    public final byte[] recipientId;
    public final long timestamp;
    public final byte[] payload;
    public final byte[] signature;
    public final byte ttl;
    public final List<byte[]> route;

    public ProtocolPacket(byte version, byte type, byte[] senderId, byte[] recipientId, long timestamp,
            byte[] payload, byte[] signature, byte ttl, List<byte[]> route) {
        this.version = version;
        this.type = type;
        this.senderId = senderId;
        this.recipientId = recipientId;
        this.timestamp = timestamp;
        this.payload = payload;
        this.signature = signature;
        this.ttl = ttl;
        this.route = route;
    }

    /** The condensed form: signature and route take their defaults (null). */
    public ProtocolPacket(byte version, byte type, byte[] senderId, byte[] recipientId, long timestamp,
            byte[] payload, byte ttl, int mask) {
        this(version, type, senderId, recipientId, timestamp, payload, null, ttl, null);
    }

    /** The bytes the sender signs. */
    public byte[] getPayload() {
        return payload;
    }

    /**
     * A copy in which a clear mask bit takes the given value: bit 6 the signature, bit 7 the ttl,
     * bit 8 the route. Bit 0 (version) has no value slot; the one caller that clears it sets a
     * relay route, which only version 2 frames carry, so a clear bit 0 gives version 2.
     */
    public static ProtocolPacket copy(ProtocolPacket p, byte[] signature, byte ttl, List<byte[]> route, int mask) {
        return new ProtocolPacket((mask & 1) != 0 ? p.version : 2, p.type, p.senderId, p.recipientId, p.timestamp,
                p.payload, (mask & 64) != 0 ? p.signature : signature, (mask & 128) != 0 ? p.ttl : ttl,
                (mask & 256) != 0 ? p.route : route);
    }
}
