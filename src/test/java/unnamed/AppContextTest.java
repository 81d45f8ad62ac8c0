/*
 * Tests AppContext's outgoing paths (source routes, announcement building, broadcasts over the
 * GATT server, private messages with their handshake, and name announcements) against a
 * Robolectric GATT server. The @Before method builds a BluetoothConnectionManager whose
 * broadcaster is a Recording, so each packet AppContext hands over is recorded and then sent on
 * through the real broadcasting code. core() wires an AppContext to that link on an unconfined
 * scope, so work it launches runs before the call returns. The last two tests launch
 * MessageActionLambda variants through launch().
 */
package unnamed;

import static org.junit.Assert.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import android.os.VibratorManager;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.robolectric.shadows.ShadowVibrator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
    /** Records what reaches the BLE broadcaster, then sends it on as the broadcaster does. */
    static final class Recording extends PacketBroadcaster {
        /**
         * Packets in the order broadcastPacket received them; sent() reaches this list through the
         * link.
         */
        final List<ProtocolPacket> sent = new ArrayList<>();

        @Override
        public void broadcastPacket(PeerAnnounce routed, String label, Action send) {
            // Recorded before delegating, so the list shows what reached the broadcaster whatever
            // the broadcaster then does with it.
            sent.add(routed.packet);
            super.broadcastPacket(routed, label, send);
        }
    }

    BluetoothManager bluetooth;
    BluetoothGattCharacteristic characteristic;
    BluetoothConnectionManager link;

    @Before
    public void gattServer() {
        Context context = RuntimeEnvironment.getApplication();
        bluetooth = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter.getDefaultAdapter().enable();
        // The server manager is built with null collaborators; its open server and characteristic
        // are set below, so its notifications land on this test's characteristic.
        GattServerManager server = new GattServerManager(context, null, null, null);
        server.gattServer = bluetooth.openGattServer(context, new BluetoothGattServerCallback() { });
        // The broadcast test reads the notified value back from this characteristic.
        server.serviceCharacteristic = characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BroadcastManager broadcasts = new BroadcastManager();
        broadcasts.broadcaster = new Recording();
        broadcasts.connections = new ConnectionRegistry();
        broadcasts.bluetoothManager = bluetooth;
        link = new BluetoothConnectionManager();
        // The broadcast test later clears this flag to check that an inactive link sends nothing.
        link.isActive = true;
        link.broadcastManager = broadcasts;
        link.gattServerManager = server;
    }

    AppContext core(ContextHolder holder) {
        AppContext core = new AppContext();
        core.contextHolder = holder;
        // The peer id is the first 16 characters of the fingerprint, the same form as bobId below.
        core.peerId = holder.getFingerprint().substring(0, 16);
        // An unconfined dispatcher runs launched coroutines on the calling thread, so assertions
        // can follow the call directly.
        core.scope = Checks.newScope(Dispatchers.getUnconfined());
        core.peers = new PeerStateRegistry();
        core.pendingKeys = ConcurrentHashMap.newKeySet();
        core.connectionManager = new ConnectionHolder();
        core.connectionManager.connectionManager = link;
        core.cryptoHolder = new CryptoHolder();
        core.cryptoHolder.holder = holder;
        return core;
    }

    List<ProtocolPacket> sent() {
        return ((Recording) ((BroadcastManager) link.broadcastManager).broadcaster).sent;
    }

    static ProtocolPacket packet(byte[] recipient) {
        // Every test packet has these same fields and differs only in its recipient.
        return new ProtocolPacket((byte) 1, (byte) 2, new byte[8], recipient, 5L, new byte[] {9}, (byte) 7, 256);
    }

    @Test
    public void withRouteTurnsTheRelaysIntoEightByteIds() {
        AppContext core = core(MeshSessionTest.identity(1));
        // A chain me → a1b2 → c3d4e5f60718293a4b → bbbbbbbbbbbbbbbb, so the route to the last peer
        // has two relays, leaving out the sender and the recipient.
        TopologyRegistry.Companion.getInstance().updatePeer(core.peerId, "me", List.of("a1b2"), 1);
        TopologyRegistry.Companion.getInstance().updatePeer("a1b2", "r1", List.of("c3d4e5f60718293a4b"), 1);
        TopologyRegistry.Companion.getInstance().updatePeer("c3d4e5f60718293a4b", "r2", List.of("bbbbbbbbbbbbbbbb"), 1);
        ProtocolPacket routed = core.withRoute(packet(ResultUtils.peerIdToBytes("bbbbbbbbbbbbbbbb")));
        assertEquals(2, routed.route.size());
        // Each relay id becomes 8 bytes: the short "a1b2" is padded with six zero bytes, and the
        // 18-character id is cut to its first 16 characters.
        assertArrayEquals(new byte[] {(byte) 0xa1, (byte) 0xb2, 0, 0, 0, 0, 0, 0}, routed.route.get(0));
        assertArrayEquals(ResultUtils.peerIdToBytes("c3d4e5f60718293a"), routed.route.get(1));
        // A broadcast passes unchanged; a direct neighbour gets no relay route.
        ProtocolPacket broadcast = packet(PeerIds.BROADCAST);
        assertSame(broadcast, core.withRoute(broadcast));
        assertNull(core.withRoute(packet(ResultUtils.peerIdToBytes("a1b2"))).route);
    }

    @Test
    public void buildAnnouncementWritesTlvAndAppendsConnectedPeers() {
        AppContext core = core(MeshSessionTest.identity(1));
        // Keys filled with 11 and 22 so their bytes can be found in the output.
        byte[] noise = new byte[32], signing = new byte[32];
        Arrays.fill(noise, (byte) 11);
        Arrays.fill(signing, (byte) 22);
        byte[] bare = core.buildAnnouncement(new AnnouncementInfo("Al", noise, signing, null, List.of()), "Al");
        // 72 = 2+2 for the name "Al", plus 2+32 for the tag-2 key, plus 2+32 for the tag-3 key, so
        // the tag-3 field starts at byte 38.
        assertEquals(72, bare.length);
        assertArrayEquals(new byte[] {1, 2, 'A', 'l', 2, 32, 11}, Arrays.copyOf(bare, 7));
        assertEquals(3, bare[38]);
        core.peers.peers.put("aaaa000000000001", new PeerEntry("aaaa000000000001", "x", true, false, null, null, false, 0, null, false, null));
        // The peer just added is connected, so this announcement carries its id, which parseList
        // reads back.
        byte[] withPeer = core.buildAnnouncement(new AnnouncementInfo("Al", noise, signing, null, List.of(new TlvField(9, new byte[] {1}))), "Al");
        assertEquals(List.of("aaaa000000000001"), PayloadParser.parseList(withPeer));
        // A 256-character name doesn't fit the one-byte TLV length (255 at most), so no
        // announcement is built.
        assertNull(core.buildAnnouncement(new AnnouncementInfo(new String(new char[256]).replace('\0', 'n'), noise, signing, null, List.of()), "n"));
    }

    @Test
    public void broadcastNotifiesTheGattServersDevicesWhenTheLinkIsUp() {
        AppContext core = core(MeshSessionTest.identity(1));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // A connected device on the GATT server profile gives the server someone to notify.
        Shadows.shadowOf(bluetooth).addDevice(BluetoothProfile.GATT_SERVER, BluetoothProfile.STATE_CONNECTED, device);
        ProtocolPacket p = packet(PeerIds.BROADCAST);
        core.broadcast(new PeerAnnounce(p, null, null, null, null, null, 62));
        // The characteristic holds the encoded packet, so the broadcast went through the server's
        // notify path.
        assertArrayEquals(ComposeRuntimeUtils.encodePacket(p, true), characteristic.getValue());
        // An inactive link sends nothing.
        link.isActive = false;
        core.broadcast(new PeerAnnounce(packet(new byte[8]), null, null, null, null, null, 62));
        // Only the first broadcast reached the recorder; the inactive link stopped the second one
        // before the broadcaster.
        assertEquals(1, sent().size());
    }

    @Test
    public void sendMessageEncryptsForTheRecipientOrStartsAHandshake() {
        ContextHolder alice = MeshSessionTest.identity(1), bob = MeshSessionTest.identity(2);
        AppContext core = core(alice);
        String bobId = bob.getFingerprint().substring(0, 16);
        // No session yet: a handshake message (type 16) goes out instead, and the text is not queued.
        core.sendMessage("hi", bobId, "bob", "m1");
        assertEquals(16, sent().get(0).type);
        // Bob answers Alice's first handshake message; Alice's answer to that reply finishes the
        // exchange on Bob's side, leaving a session on both sides.
        byte[] reply = bob.processHandshake(core.peerId, sent().get(0).payload);
        bob.processHandshake(core.peerId, alice.processHandshake(bobId, reply));
        core.sendMessage("hi", bobId, "bob", "m1");
        ProtocolPacket msg = sent().get(1);
        assertEquals(17, msg.type);
        assertArrayEquals(ResultUtils.peerIdToBytes(bobId), msg.recipientId);
        // The signature covers the encrypted payload and checks against Alice's signing key.
        assertTrue(SigningPublicKey.verify(alice.signingPublicKey.keyData, msg.payload, msg.signature));
        byte[] plain = bob.decrypt(msg.payload, core.peerId).data;
        // The plaintext is a 1 byte followed by the encoded PrivateMessagePayload.
        assertEquals(1, plain[0]);
        assertArrayEquals(new PrivateMessagePayload("m1", "hi").encode(), Arrays.copyOfRange(plain, 1, plain.length));
        // An empty text or peer is dropped.
        core.sendMessage("", bobId, "bob", null);
        core.sendMessage("x", "", "bob", null);
        // Still two packets, so neither empty input sent anything.
        assertEquals(2, sent().size());
    }

    @Test
    public void updateDisplayNameAnnouncesTheNewNameSigned() {
        ContextHolder me = MeshSessionTest.identity(1);
        core(me).updateDisplayName("Zed");
        ProtocolPacket announce = sent().get(0);
        assertEquals(1, announce.type);
        // The new name is TLV-encoded as tag 1, length 3, "Zed", followed by the tag-2 field of
        // length 32.
        assertArrayEquals(new byte[] {1, 3, 'Z', 'e', 'd', 2, 32}, Arrays.copyOf(announce.payload, 7));
        assertTrue(SigningPublicKey.verify(me.signingPublicKey.keyData, announce.payload, announce.signature));
    }

    static Job launch(Object lambda) {
        // Launches on an unconfined scope, so the lambda runs up to its first suspension before
        // launch returns.
        return Checks.launch(Checks.newScope(Dispatchers.getUnconfined()), null, null, (BiCallback) lambda, 3);
    }

    @Test
    public void messageActionLambdaState0VibratesOnANewMessageFromSomeoneElse() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowVibrator vibrator = Shadows.shadowOf(context.getSystemService(VibratorManager.class).getDefaultVibrator());
        MutableState seen = CoroutineUtils.mutableStateOf(0);
        Message mine = new Message(), theirs = new Message();
        mine.sender = "me";
        theirs.sender = "bob";
        // Only my own message: seen becomes 1 and nothing vibrates.
        launch(new MessageActionLambda(List.of(mine), "me", context, seen, null));
        assertEquals(1, seen.getValue());
        assertFalse(vibrator.isVibrating());
        // A second message from bob raises seen to 2 and starts the vibrator.
        launch(new MessageActionLambda(List.of(mine, theirs), "me", context, seen, null));
        assertEquals(2, seen.getValue());
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void messageActionLambdaStates1And3LaunchTheirChildren() {
        List<PointerChange> touch = List.of(SourceCollectorTest.at(0f, 0f, true), SourceCollectorTest.at(0f, 0f, false));
        SourceCollectorTest.Recorder target = new SourceCollectorTest.Recorder();
        PointerEventLog seen = new PointerEventLog();
        // A press at 0,0 followed by a release reaches the target as a down and an up, and both
        // changes are logged in order.
        Job gestures = launch(new MessageActionLambda(new InputSource(touch), target, seen, null, 1));
        assertEquals(List.of("down 0.0,0.0", "up"), target.calls);
        assertEquals(touch, seen.interactions);
        SharedEventSource source = new SharedEventSource();
        List<Object> handled = new ArrayList<>();
        // Each event emitted on the source is handled together with the producer's current value,
        // giving "now tap".
        Job events = launch(new MessageActionLambda((Producer) () -> "now", source, (EventHandler) (now, e) -> handled.add(now + " " + e), null, 3));
        source.events.tryEmit("tap");
        assertEquals(List.of("now tap"), handled);
        // Both jobs keep collecting until cancelled, so they are cancelled here to end with the
        // test.
        gestures.cancel(null);
        events.cancel(null);
    }
}
