package unnamed;

import android.util.Log;

/** Puts a routed packet on the air: encodes it into the wire frame and hands the frame to the link's send. */
public class PacketBroadcaster {
    public void broadcastPacket(PeerAnnounce routed, String label, Action send) {
        byte[] frame = ComposeRuntimeUtils.encodePacket(routed.packet, true);
        if (frame == null) {
            Log.e("BluetoothPacketBroadcaster", "Failed to encode packet for " + label);
            return;
        }
        send.invoke(frame);
    }
}
