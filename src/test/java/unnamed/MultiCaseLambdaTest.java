/*
 * Tests MultiCaseLambda, which picks its behaviour from the int kind given to its constructor and
 * reads up to four captured values. Kind 0 sends a routed packet over the link mapped to a peer,
 * and kind 5 shares text publicly or privately through a chat session. Kinds 2 and 6 are scroll
 * animation steps, kind 3 starts an animation clock and kind 4 registers an effect. Kind 7 builds
 * pager items and kind 8 opens a modal. Robolectric supplies the Bluetooth adapter, GATT objects,
 * logs and intents on the JVM.
 */
package unnamed;

import static org.junit.Assert.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiCaseLambdaTest {
    /**
     * Fills the four capture slots in order, and slots a case does not use stay null.
     */
    static MultiCaseLambda lambda(int kind, Object c0, Object c1, Object c2, Object c3) {
        MultiCaseLambda m = new MultiCaseLambda(kind);
        m.captured0 = c0;
        m.captured1 = c1;
        m.captured2 = c2;
        m.captured3 = c3;
        return m;
    }

    @Test
    public void case0SendsOnePacketToThePeersLink() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionRegistry links = new ConnectionRegistry();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        // Mapping the device address to the peer id lets a send by peer id find this device.
        links.peerIdsByAddress.put(device.getAddress(), "0011223344556677");
        // The route has two entries, which the relay log reports as 2 hops.
        List<byte[]> route = List.of(new byte[8], new byte[8]);
        // The type is 0x11, which is 17, the encrypted type checked in the share test. The relay
        // log shows this sender id in hex as 0102030405060708.
        ProtocolPacket packet = new ProtocolPacket((byte) 2, (byte) 0x11, new byte[] {1, 2, 3, 4, 5, 6, 7, 8},
                ResultUtils.peerIdToBytes("0011223344556677"), 5L, "hi".getBytes(StandardCharsets.UTF_8), null, (byte) 7, route);
        PeerAnnounce routed = new PeerAnnounce(packet, null, null, null, null, null, 62);
        BroadcastManager transport = new BroadcastManager();
        transport.connections = links;
        // Kind 0 captures the transport and the target peer id, and invoke returns whether a link
        // took the packet.
        MultiCaseLambda send = lambda(0, transport, "0011223344556677", null, null);
        // No link to the peer: false.
        assertEquals(false, send.invoke(routed));
        // The server device maps to the peer but the server cannot notify, so the client link carries it.
        links.serverDevices.add(device);
        // A real client GATT connection gets a write-without-response characteristic, attached to
        // a service, and is registered under the device's address.
        BluetoothGatt gatt = device.connectGatt(context, false, new BluetoothGattCallback() { });
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(data);
        links.connectedDevices.put(device.getAddress(), new ClientConnection(device, gatt, data, -70, true, 0L, null, "t"));
        assertEquals(true, send.invoke(routed));
        // The bytes last written through the client GATT decode to the same payload, which shows
        // the client link carried the packet.
        ProtocolPacket written = ComposeRuntimeUtils.decodePacket(Shadows.shadowOf(gatt).getLatestWrittenBytes(), null);
        assertEquals("hi", new String(written.payload, StandardCharsets.UTF_8));
        assertTrue(ShadowLog.getLogsForTag("BluetoothPacketBroadcaster").stream().anyMatch(l -> l.msg.startsWith(
                "Relayed NOISE_ENCRYPTED from 0102030405060708") && l.msg.endsWith("routed: 2 hops")));
        // Another peer's id matches no link.
        assertEquals(false, lambda(0, transport, "ffffffffffffffff", null, null).invoke(routed));
    }

    /**
     * Replaces broadcasting with a list, so tests can see each packet handed over. The send action
     * is ignored.
     */
    static final class Recording extends PacketBroadcaster {
        final List<ProtocolPacket> sent = new ArrayList<>();

        @Override
        public void broadcastPacket(PeerAnnounce routed, String label, Action send) {
            sent.add(routed.packet);
        }
    }

    /**
     * Wires an app context around the given identity. It uses a Recording broadcaster, an empty
     * connection registry, a GATT server manager on the Robolectric application and an active
     * connection manager, and a crypto holder shares the same identity.
     */
    static AppContext core(ContextHolder holder, String peerId, Recording broadcaster) {
        BroadcastManager broadcasts = new BroadcastManager();
        broadcasts.broadcaster = broadcaster;
        broadcasts.connections = new ConnectionRegistry();
        GattServerManager server = new GattServerManager(RuntimeEnvironment.getApplication(), null, null, null);
        BluetoothConnectionManager link = new BluetoothConnectionManager();
        link.isActive = true;
        link.broadcastManager = broadcasts;
        link.gattServerManager = server;
        BluetoothAdapter.getDefaultAdapter().enable();
        AppContext core = new AppContext();
        core.contextHolder = holder;
        core.peerId = peerId;
        // On the unconfined dispatcher a launched coroutine starts on the calling thread and runs
        // up to its first suspension before launch returns.
        core.scope = Checks.newScope(Dispatchers.getUnconfined());
        core.connectionManager = new ConnectionHolder();
        core.connectionManager.connectionManager = link;
        core.cryptoHolder = new CryptoHolder();
        core.cryptoHolder.holder = holder;
        return core;
    }

    @Test
    public void case5SharesTextPubliclyPrivatelyOrAfterTheHandshake() throws Exception {
        ContextHolder me = MeshSessionTest.identity(1);
        ContextHolder peer = MeshSessionTest.identity(2);
        Recording air = new Recording();
        String meId = me.getFingerprint().substring(0, 16), peerId = peer.getFingerprint().substring(0, 16);
        ChatSession chat = new ChatSession(me.getSessionManager(), "me");
        chat.messaging = core(me, meId, air);
        chat.senderPeerId = meId;
        // A one-element array lets the lambda count calls. Each of the four shares below signals
        // done once, including the one without a chat session.
        int[] done = {0};
        DoneListener onDone = () -> done[0]++;
        CoroutineScope shareScope = Checks.newScope(Dispatchers.getUnconfined());
        // Public: broadcast to all, stored in the public timeline.
        lambda(5, chat, onDone, new PeerTarget(null), shareScope).invoke("hello all");
        // The first recorded packet goes to the broadcast recipient, with the raw text as its
        // payload.
        ProtocolPacket broadcast = air.sent.get(0);
        assertArrayEquals(PeerIds.BROADCAST, broadcast.recipientId);
        assertEquals("hello all", new String(broadcast.payload, StandardCharsets.UTF_8));
        // The public timeline is a shared singleton store, so the test reads its last entry
        // instead of assuming it is empty.
        List<Message> timeline = MessageStore.INSTANCE.publicMessages.getValue();
        Message pub = timeline.get(timeline.size() - 1);
        assertEquals("me", pub.sender);
        assertNotNull(pub.id);
        // Private without a session: the handshake goes out, the message waits.
        lambda(5, chat, onDone, new PeerTarget(peerId), shareScope).invoke("hi");
        // With no session yet, the second packet has type 16, while the text is queued as the
        // first message under the peer id.
        assertEquals(16, air.sent.get(1).type);
        Message waiting = (Message) ((Map<String, List<Object>>) ChatStore.MESSAGES_BY_PEER.getValue()).get(peerId).get(0);
        assertEquals("hi", waiting.content);
        // Once the session is up the deferred send goes out encrypted (type 17), as does a new private send.
        MeshSessionTest.handshake(me, meId, peer, peerId);
        // The deferred send is not done by the time the handshake returns, so the test waits 700
        // ms before checking that the third packet is encrypted.
        Thread.sleep(700);
        assertEquals(17, air.sent.get(2).type);
        // With a session in place, a private share goes out directly as type 17 and is stored as
        // the peer's second message.
        lambda(5, chat, onDone, new PeerTarget(peerId), shareScope).invoke("again");
        assertEquals(17, air.sent.get(3).type);
        Message sent = (Message) ((Map<String, List<Object>>) ChatStore.MESSAGES_BY_PEER.getValue()).get(peerId).get(1);
        assertEquals("again", sent.content);
        // Without a chat session only done is signalled.
        lambda(5, null, onDone, new PeerTarget(peerId), shareScope).invoke("x");
        // The share without a chat session still signals done but adds no packet, so there are
        // four packets for four done signals.
        assertEquals(4, done[0]);
        assertEquals(4, air.sent.size());
    }

    @Test
    public void case1RegistersTheObserverOnlyWhileActive() {
        ObserverNode node = new ObserverNode();
        node.active = true;
        ListenerRegistry registry = new ListenerRegistry();
        ObservableSource source = new ObservableSource(registry);
        // Kind 1 returns a disposable whether or not the node is active, but it registers with the
        // source only when the node is active.
        assertTrue(lambda(1, node, source, null, null).invoke(null) instanceof SimpleDisposable);
        assertEquals(1, registry.registrations.size());
        // Entry 2 of the registration is the sync callback. Its third capture holds the node's
        // subscription, the same one the source keeps.
        SyncCallback update = (SyncCallback) registry.registrations.get(0)[2];
        assertSame(node.subscription, source.subscriptionRef.get());
        assertSame(node.subscription, ((ObjectHolder) update.captured2).value);
        node.active = false;
        assertTrue(lambda(1, node, source, null, null).invoke(null) instanceof SimpleDisposable);
        assertEquals(1, registry.registrations.size());
    }

    /**
     * Each frame reports the given value and velocity 3, with a converter that doubles what it is
     * given. That is how kind 2 ends with velocity 6.
     */
    static AnimationScope frame(float value) {
        AnimationScope scope = new AnimationScope();
        scope.value = () -> value;
        scope.velocity = 3f;
        scope.animation = new AnimationScope.Animation();
        scope.animation.converter = v -> (Float) v * 2;
        return scope;
    }

    @Test
    public void case2And6ScrollStepsCancelWhenTheTargetStopsTakingTheDelta() {
        FloatHolder last = new FloatHolder();
        last.value = 100f;
        FloatHolder velocity = new FloatHolder();
        AnimationScope fling = frame(120f);
        // Kind 2 trace: last is 100 and the frame value is 120, a delta of 20. The target takes
        // 19, so the animation is cancelled, yet last still becomes 120 and velocity becomes 6.
        lambda(2, last, (ScrollTarget) px -> 19f, velocity, new CallHandle() { }).invoke(fling);
        assertFalse(fling.isRunning);
        assertEquals(120f, last.value, 0f);
        assertEquals(6f, velocity.value, 0f);
        AnimationScope tookAll = frame(130f);
        // A target that returns the delta it is given takes all of it, so the animation keeps
        // running.
        lambda(2, last, (ScrollTarget) px -> px, velocity, new CallHandle() { }).invoke(tookAll);
        assertTrue(tookAll.isRunning);
        // case 6: asked 10, took 7: cancelled; all taken: advances, then the stop condition decides.
        FloatHolder scrolled = new FloatHolder();
        AnimationScope partly = frame(10f);
        // Kind 6 with a delta of 10: the logic takes only 7, so the animation stops and scrolled
        // gains nothing.
        lambda(6, scrolled, (ScrollLogic) (s, d) -> 7f, null, (StopCondition) p -> false).invoke(partly);
        assertFalse(partly.isRunning);
        assertEquals(0f, scrolled.value, 0f);
        AnimationScope whole = frame(10f);
        // Taking all 10 adds it to scrolled, and the stop condition, true at 10, then stops the
        // animation.
        lambda(6, scrolled, (ScrollLogic) (s, d) -> d, null, (StopCondition) p -> (Float) p >= 10f).invoke(whole);
        assertEquals(10f, scrolled.value, 0f);
        assertFalse(whole.isRunning);
    }

    @Test
    public void case3InfiniteTransitionFrameStartsTheClock() {
        AnimationClock clock = new AnimationClock();
        MultiCaseLambda frame = lambda(3, new ObservableState(null), clock, new FloatHolder(), Checks.newScope(new DurationScale(2f)));
        // The first frame's time, 1000, becomes the clock's start time.
        frame.invoke(1000L);
        assertEquals(1000L, clock.startTime);
        // With no animations nothing runs.
        assertEquals(Boolean.FALSE, clock.running.getValue());
    }

    @Test
    public void case4AndDefaultEffectsRegisterAndOpen() {
        EffectHolder holder = new EffectHolder();
        // Kind 4 returns a handle owned by the holder and marks the holder's entry active.
        DisposeHandle handle = (DisposeHandle) lambda(4, holder, null, null, null).invoke(null);
        assertSame(holder, handle.owner);
        assertTrue(holder.entry.active);
        // default: the modal opens through the launcher; a null event throws first.
        List<Object> launched = new ArrayList<>();
        MutableState open = new ObservableState(null);
        ModalConfig config = new ModalConfig("android.intent.action.VIEW", "Reply");
        // Kind 8 captures the modal config, a context, the launcher action and the state that
        // receives the opened config.
        MultiCaseLambda modal = lambda(8, config, RuntimeEnvironment.getApplication(), (Action) i -> launched.add(i), open);
        assertThrows(NullPointerException.class, () -> modal.invoke(null));
        assertTrue(launched.isEmpty());
        modal.invoke(new ModalEvent());
        // The launched intent carries the config's title as EXTRA_TITLE, and the state then holds
        // the config.
        assertEquals("Reply", ((Intent) launched.get(0)).getStringExtra(Intent.EXTRA_TITLE));
        assertSame(config, open.getValue());
    }

    @Test
    public void case7PagerAddsHeaderAndFooterOnlyWithAFlingHandle() {
        List<Object> items = new ArrayList<>();
        // Each list item adds "item", while page content adds the pager it sees, so the order of
        // the list shows where the page sits.
        ItemListScope list = (key, content) -> items.add("item");
        PagerModel pager = new PagerModel();
        Action content = scope -> items.add(((PageScope) scope).pager);
        // With an overscroll handle, items come before and after the page. With null, only the
        // page is added.
        lambda(7, pager, null, new OverscrollHandle() { }, content).invoke(list);
        assertEquals(List.of("item", pager, "item"), items);
        items.clear();
        lambda(7, pager, null, null, content).invoke(list);
        assertEquals(List.of(pager), items);
    }
}
