package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * What the BLE links report to the mesh: a packet decoded from a peer, a link made ready, a link lost.
 * It records which peer each address carries and hands packets and lost peers to the listeners the
 * mesh sets.
 */
public final class ReconnectBackoff {
    public final ConnectionRegistry registry;
    public final Session session = new Session();
    public BiCallback onPacket;
    public Action onPeerLost;
    public Action onReady;

    public ReconnectBackoff(ConnectionRegistry registry) {
        this.registry = registry;
    }

    /** Write bookkeeping shared by the links. */
    public static final class Session {
        public final Object tracker = new OperationTracker();
    }

    public void handlePacket(ProtocolPacket packet, String senderHex, BluetoothDevice device, String tag) {
        String address = device.getAddress();
        // Senders start a packet at ttl 7 and each relay lowers it: only the linked device's own packets name its peer.
        if (packet.ttl == 7) {
            registry.peerIdsByAddress.put(address, senderHex);
        }
        NetworkMetrics.HOLDER.instance().onPacketReceived(packet, senderHex, address, null);
        if (onPacket != null) {
            onPacket.invoke(packet, senderHex);
        }
    }

    public void handleDisconnect(BluetoothDevice device, String tag, String peerId) {
        registry.pendingConnections.remove(device.getAddress());
        if (peerId != null && onPeerLost != null) {
            onPeerLost.invoke(peerId);
        }
    }
}
