package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Splits large packets and reassembles incoming fragments; by fragment id, fragments holds the slices come in
 * (by index), metadata their count, timestamps when the first came in (ms).
 */
public final class PacketFragmenter {
    /**
     * The fragment packet's type, 0x20 (no other packet here has it). Its payload is an 8-byte id, the index and
     * the count (two bytes each), then the fragment's slice of the original packet's wire frame, signature included.
     */
    public static final byte FRAGMENT = 0x20;
    public ConcurrentHashMap fragments;
    public ConcurrentHashMap metadata;
    public ConcurrentHashMap timestamps;
    public Object lock;

    /**
     * A packet whose payload fits in maxSize bytes is the one packet; else its wire frame is cut into fragments
     * (same sender, recipient, time and ttl) carrying at most maxSize payload bytes each.
     */
    public java.util.List<ProtocolPacket> createFragments(ProtocolPacket packet, int maxSize) {
        java.util.List<ProtocolPacket> out = new java.util.ArrayList<>();
        byte[] payload = packet.payload;
        if (payload.length <= maxSize) {
            out.add(packet);
            return out;
        }
        byte[] frame = ComposeRuntimeUtils.encodePacket(packet, false);
        long id = new java.security.SecureRandom().nextLong();
        int size = maxSize - 12, count = (frame.length + size - 1) / size;
        for (int index = 0, from = 0; index < count; index++, from += size) {
            int length = Math.min(frame.length - from, size);
            byte[] part = ByteBuffer.allocate(12 + length).putLong(id).putShort((short) index).putShort((short) count)
                    .put(frame, from, length).array();
            out.add(new ProtocolPacket(packet.version, FRAGMENT, packet.senderId, packet.recipientId, packet.timestamp,
                    part, null, packet.ttl, packet.route));
        }
        return out;
    }

    /**
     * Takes in a fragment (in any order; a repeat replaces its copy). The fragment that completes its id gives the
     * original packet, decoded from the joined slices as a frame from a link is; before that, null.
     */
    public ProtocolPacket receiveFragment(ProtocolPacket fragment) {
        ByteBuffer header = ByteBuffer.wrap(fragment.payload);
        Long id = header.getLong();
        int index = header.getShort() & 0xFFFF;
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        synchronized (lock) {
            Map<Integer, byte[]> parts = (Map<Integer, byte[]>) fragments.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
            metadata.putIfAbsent(id, header.getShort() & 0xFFFF);
            timestamps.putIfAbsent(id, System.currentTimeMillis());
            parts.put(index, Arrays.copyOfRange(fragment.payload, 12, fragment.payload.length));
            int count = (Integer) metadata.get(id);
            if (parts.size() < count) {
                return null;
            }
            for (int i = 0; i < count; i++) {
                frame.writeBytes(parts.get(i));
            }
            drop(id);
        }
        return GattClientCallback.decode(frame.toByteArray());
    }

    /** Drops the reassemblies whose first fragment came in before the given time (ms). */
    public void dropStale(long before) {
        synchronized (lock) {
            for (Object id : timestamps.keySet()) {
                if ((Long) timestamps.get(id) < before) {
                    drop(id);
                }
            }
        }
    }

    private void drop(Object id) {
        fragments.remove(id);
        metadata.remove(id);
        timestamps.remove(id);
    }
}
