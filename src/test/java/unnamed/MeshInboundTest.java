package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import start.OtherDevice;

/** MeshInbound, the mesh's handler of the link's packets, fed the frames of a second identity. */
@RunWith(RobolectricTestRunner.class)
public class MeshInboundTest {
    /** The link's send (the service started the link), caught here: the packets the mesh broadcasts. */
    static List<ProtocolPacket> sends(AppContext bridge) {
        List<ProtocolPacket> sent = new ArrayList<>();
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ((BroadcastManager) bridge.connectionManager.connectionManager.broadcastManager).broadcaster = new PacketBroadcaster() {
            @Override
            public void broadcastPacket(PeerAnnounce routed, String label, Action send) {
                sent.add(routed.packet);
            }
        };
        return sent;
    }

    @Test
    public void announceHandshakePrivateMessageAndUnknownType() {
        EncryptionService watch = new EncryptionService(RuntimeEnvironment.getApplication());
        AppContext bridge = watch.services;
        List<ProtocolPacket> sent = sends(bridge);
        // The handler the service set on its link.
        MeshInbound inbound = (MeshInbound) bridge.connectionManager.connectionManager.client.backoff.onPacket;
        OtherDevice other = new OtherDevice("ada");
        String ada = other.mesh.peerId;

        assertEquals(true, inbound.invoke(ComposeRuntimeUtils.decodePacket(other.announce(), null), null));
        assertEquals("ada", watch.getPeerNickname(ada));

        assertEquals(true, inbound.invoke(ComposeRuntimeUtils.decodePacket(other.handshake(watch.peerId), null), null));
        assertEquals(16, sent.get(0).type);
        byte[] third = (byte[]) other.receive(ComposeRuntimeUtils.encodePacket(sent.get(0), false), watch.peerId);
        inbound.invoke(ComposeRuntimeUtils.decodePacket(third, null), null);
        assertTrue(watch.isTrusted(ada));

        assertEquals(true, inbound.invoke(ComposeRuntimeUtils.decodePacket(other.privateMessage(watch.peerId, "m1", "hi"), null), null));
        Message in = (Message) Signals.meshStream.flow.getReplayCache().get(0);
        assertEquals("hi", in.content);
        assertEquals("ada", in.sender);

        // a public message from the announced peer is stored; one from a peer that never announced is not
        assertEquals(true, inbound.invoke(ComposeRuntimeUtils.decodePacket(other.frame(2, PeerIds.BROADCAST, "hey".getBytes()), null), null));
        Message pub = CollectionsKt.last(MessageStore.INSTANCE.publicMessages.getValue());
        assertEquals("ada: hey", pub.sender + ": " + pub.content);
        assertFalse((Boolean) inbound.invoke(ComposeRuntimeUtils.decodePacket(new OtherDevice("eve").frame(2, PeerIds.BROADCAST, new byte[1]), null), null));

        assertFalse((Boolean) inbound.invoke(ComposeRuntimeUtils.decodePacket(other.frame(0x7E, ResultUtils.peerIdToBytes(watch.peerId), new byte[] {1}), null), null));
        assertEquals(1, sent.size());
    }
}
