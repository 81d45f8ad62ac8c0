/*
 * Feeds frames built by a second identity, ada, into the packet handler held by the watch's link
 * client, and reads the watch's output by catching its broadcasts and handing them back to ada.
 * Every test calls linked() first, which announces ada, completes a handshake and checks that ada
 * is trusted. The tests then cover private and public messages, state exchange, queued bytes,
 * voice data and fragments. The handler returns true or false for each frame, which the tests use
 * to tell accepted packets from dropped ones.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.collections.CollectionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioTrack;
import start.OtherDevice;

/** MeshInbound, the mesh's handler of the link's packets, fed the frames of a second identity. */
@RunWith(RobolectricTestRunner.class)
public class MeshInboundTest {
    /** The link's send (the service started the link), caught here: the packets the mesh broadcasts. */
    static List<ProtocolPacket> sends(AppContext bridge) {
        // A CopyOnWriteArrayList, because the mesh's own threads add packets while the test reads
        // and removes them.
        List<ProtocolPacket> sent = new CopyOnWriteArrayList<>();
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ((BroadcastManager) bridge.connectionManager.connectionManager.broadcastManager).broadcaster = new PacketBroadcaster() {
            @Override
            public void broadcastPacket(PeerAnnounce routed, String label, Action send) {
                // Only the routed packet is kept; the label and send action are never called, so
                // nothing reaches a real link.
                sent.add(routed.packet);
            }
        };
        return sent;
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with a new watch, a new
     * caught-send list and a new ada identity.
     */
    EncryptionService watch = new EncryptionService(RuntimeEnvironment.getApplication());
    AppContext bridge = watch.services;
    List<ProtocolPacket> sent = sends(bridge);
    OtherDevice other = new OtherDevice("ada");
    String ada = other.mesh.peerId;

    Object in(byte[] frame) {
        // The handler the service set on its link.
        return bridge.connectionManager.connectionManager.client.backoff.onPacket.invoke(ComposeRuntimeUtils.decodePacket(frame, null), null);
    }

    /**
     * Waits up to 40 times at 50 ms for a broadcast, then hands the oldest one to ada and returns
     * what ada made of it; if nothing was sent, remove(0) throws.
     */
    Object out() throws InterruptedException {
        for (int i = 0; i < 40 && sent.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return other.receive(ComposeRuntimeUtils.encodePacket(sent.remove(0), false), watch.peerId);
    }

    /** ada announces and sets up a Noise session with the watch. */
    void linked() throws InterruptedException {
        // After the announce the watch knows ada's nickname; the handshake frame draws a type-16
        // reply, ada answers it, and feeding that answer back leaves ada trusted.
        assertEquals(true, in(other.announce()));
        assertEquals("ada", watch.getPeerNickname(ada));
        assertEquals(true, in(other.handshake(watch.peerId)));
        assertEquals(16, sent.get(0).type);
        in((byte[]) out());
        assertTrue(watch.isTrusted(ada));
        // The session manager's identity callback kept ada's fingerprint.
        assertTrue(((String) watch.cryptoProvider.sessions.get(ada)).startsWith(ada));
    }

    @Test
    public void announceHandshakePrivateMessageAndUnknownType() throws InterruptedException {
        linked();
        assertEquals(true, in(other.privateMessage(watch.peerId, "m1", "hi")));
        // Read from the shared mesh stream's replay cache instead of a subscriber.
        Message in = (Message) Signals.meshStream.flow.getReplayCache().get(0);
        assertEquals("hi", in.content);
        assertEquals("ada", in.sender);

        // A public message from the announced peer is stored; one from a peer that never announced is not.
        assertEquals(true, in(other.frame(2, PeerIds.BROADCAST, "hey".getBytes())));
        Message pub = CollectionsKt.last(MessageStore.INSTANCE.publicMessages.getValue());
        assertEquals("ada: hey", pub.sender + ": " + pub.content);
        // eve never announced, so her public frame is refused.
        assertFalse((Boolean) in(new OtherDevice("eve").frame(2, PeerIds.BROADCAST, new byte[1])));

        // A frame of a type the handler does not take, addressed to the watch, returns false and
        // draws no reply.
        assertFalse((Boolean) in(other.frame(0x7E, ResultUtils.peerIdToBytes(watch.peerId), new byte[] {1})));
        assertTrue(sent.isEmpty());

        // Another peer's packet is relayed once, its ttl lowered; at ttl 1 it stops.
        byte[] relay = other.frame(9, new byte[8], new byte[1]);
        // The same relay frame fed twice: the first copy returns true and is broadcast with ttl 6,
        // and the repeat returns false.
        assertTrue((Boolean) in(relay) && !(Boolean) in(relay));
        assertEquals(6, sent.get(0).ttl);
        // A packet built by hand from ada with ttl 1 is refused instead of relayed.
        assertFalse((Boolean) bridge.connectionManager.connectionManager.client.backoff.onPacket.invoke(new ProtocolPacket((byte) 1, (byte) 9, ResultUtils.peerIdToBytes(ada), new byte[8], 1L, null, (byte) 1, 0), null));
    }

    @Test
    public void authenticatedStateIsTakenInAnsweredOnceAndStored() throws InterruptedException {
        linked();
        // This encrypted type-17 frame is refused; the state frame after it is accepted and
        // records capabilities 0x101 in the registry's authenticated status.
        assertFalse((Boolean) in(other.frame(17, ResultUtils.peerIdToBytes(watch.peerId), other.mesh.contextHolder.encrypt(new byte[] {0x21, 2}, watch.peerId))));
        assertEquals(true, in(other.state(watch.peerId, 0x101)));
        PeerEnvelope session = bridge.contextHolder.getAuthenticatedSession(ada);
        assertEquals(0x101, ((PeerStateAuthenticated) bridge.getPeerRegistry().status(ada, session)).session.info.capabilities);
        // With ada authenticated, her media send policy is MediaEncrypted.
        assertTrue(((PrivateMediaConfig) bridge.gattLazy.getValue()).sendPolicy.invoke(ada) instanceof MediaEncrypted);
        // Unasked, the watch answers with its own state, once; the peer's keys are kept.
        assertArrayEquals(bridge.contextHolder.signingPublicKey.keyData, ((PeerAddress) out()).fingerprint);
        // A second identical state frame draws no further answer, and ada's signing key is kept in
        // the registry.
        in(other.state(watch.peerId, 0x101));
        assertArrayEquals(other.mesh.contextHolder.signingPublicKey.keyData, bridge.getPeerRegistry().keys.get(ada).signingKey);
        assertTrue(sent.isEmpty());
    }

    @Test
    public void bridgeJobSendsQueuedBytesOrStartsAHandshake() throws InterruptedException {
        linked();
        byte[] data = "queued".getBytes();
        // The mailbox listener maps a peer id to a ByteSink; the empty delivery sends nothing, so
        // the first packet out carries "queued".
        ByteSink toAda = (ByteSink) ((Action) watch.mailbox.listener).invoke(ada);
        toAda.deliver(new byte[0]);
        toAda.deliver(data);
        // Changing the array after deliver does not change what ada receives.
        data[0] = 'Q';
        assertEquals("queued", out());
        ((ByteSink) ((Action) watch.mailbox.listener).invoke("0123456789abcdef")).deliver(data);
        // Bytes for an id with no session bring a type-16 packet instead and leave a pending
        // handshake under that id.
        for (int i = 0; i < 40 && sent.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(16, sent.get(0).type);
        assertTrue(bridge.contextHolder.getSessionManager().handshakes.containsKey("0123456789abcdef"));
    }

    @Test
    public void aVoiceNotePlaysItsAdtsFrames() throws InterruptedException {
        linked();
        List<byte[]> played = new CopyOnWriteArrayList<>();
        // The shadow reports each track write to this listener, so played collects the audio the
        // mesh writes.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        in(other.frame(17, ResultUtils.peerIdToBytes(watch.peerId), other.mesh.contextHolder.encrypt(new byte[] {-1, -15, 96, 64, 1, 63, -4, 7, 8}, watch.peerId)));
        for (int i = 0; i < 40 && played.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Only the last two of the nine payload bytes reach the track.
        assertArrayEquals(new byte[] {7, 8}, played.get(0));
    }

    @Test
    public void fragmentsJoinInAnyOrderARepeatOnceAndStaleOnesAreDropped() throws InterruptedException {
        linked();
        // A 1500-byte buffer, zero after its first two bytes, is split by ada into fragments for
        // the watch; the test uses parts 0 to 3.
        List<byte[]> parts = other.fragments(watch.peerId, java.util.Arrays.copyOf(new byte[] {-1, -15}, 1500));
        // Parts 3, 3 again, 2 and 1, out of order, each return false, and none is skipped because
        // each false continues the chain; part 0 then returns true.
        assertFalse((Boolean) in(parts.get(3)) || (Boolean) in(parts.get(3)) || (Boolean) in(parts.get(2)) || (Boolean) in(parts.get(1)));
        assertEquals(true, in(parts.get(0)));
        // Part 1 is fed again after the join; dropStale with a time 1 ms in the future then leaves
        // the fragment table empty.
        in(parts.get(1));
        bridge.fragmenter.dropStale(System.currentTimeMillis() + 1);
        assertTrue(bridge.fragmenter.fragments.isEmpty());
    }
}
