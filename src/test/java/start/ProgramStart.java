/*
 * Drives the watch app end to end on the JVM: Robolectric hosts the mesh service and the activity,
 * while OtherDevice instances stand in for peers across the link. Frames reach the app through
 * carry, which calls the app's GATT callback directly; frames the app sends come back through
 * ShadowLink.next or the shadow GATT's latest written bytes. Screens are read and driven through
 * the composer's printed layout tree with tap, type and printScreen. The scenarios run in a fixed
 * order inside start, and each relies on the peers, sessions, unread counts and open screen the
 * earlier ones leave behind.
 */
package start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.media.MediaRecorder;
import android.os.Vibrator;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Vector;
import java.nio.charset.StandardCharsets;
import com.bitchat.watch.MainActivity;
import com.bitchat.watch.service.WearMeshForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;
import unnamed.Action;
import unnamed.ByteSink;
import unnamed.AnnounceParser;
import unnamed.ComposeRuntimeUtils;
import unnamed.EditorValue;
import unnamed.GattUuids;
import unnamed.KeyboardCallbacks;
import unnamed.LayoutNode;
import unnamed.MediaEncrypted;
import unnamed.MediaPending;
import unnamed.Message;
import unnamed.ModifierElement;
import unnamed.PeerAddress;
import unnamed.PrivateMediaConfig;
import unnamed.PeerIds;
import unnamed.Producer;
import unnamed.ProtocolPacket;
import unnamed.ResultUtils;
import unnamed.Signals;
import unnamed.WearPeerIdentityState;

/**
 * The program's start under Robolectric as the Android host: the host creates the mesh service and
 * the activity, as a watch would, plays the other device across the Bluetooth link, and prints each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLink.class, ProgramStart.Mic.class})
public class ProgramStart {
    // One test for the whole start. The service comes up first, then ada links, announces and
    // completes a handshake, and only then is the activity built. The UI steps that follow assume
    // ada is already listed, trusted and has one unread message.
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the service is built, so its create and startCommand see
        // them already held.
        Shadows.shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.POST_NOTIFICATIONS");
        // The adapter must be enabled before the service starts, or the checks on the client's
        // scan below would fail.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // create then startCommand runs the service's lifecycle the way the system would. The
        // assertion below checks that startCommand put the service in the foreground with its own
        // notification id.
        ServiceController<WearMeshForegroundService> service = Robolectric.buildService(WearMeshForegroundService.class).create().startCommand(0, 1);
        WearMeshForegroundService mesh = service.get();
        assertEquals(WearMeshForegroundService.FOREGROUND_ID, Shadows.shadowOf(mesh).getLastForegroundNotificationId());
        System.out.println("[start] service in the foreground, notification " + WearMeshForegroundService.FOREGROUND_ID);
        String watch = mesh.mesh.peerId;
        System.out.println("[start] mesh peer id " + watch + ", nickname " + mesh.mesh.nickname);
        // Idling the main looper runs the work the service posted there; the power manager's mode
        // and status are read only after that.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("[start] power manager started, mode " + ((unnamed.PowerProfile) mesh.powerManager.profile.source.getValue()).mode);
        System.out.println("[start] " + mesh.powerManager.describeStatus().replace("\n", " | "));
        unnamed.BluetoothConnectionManager link = mesh.mesh.services.connectionManager.connectionManager;
        // The client's scan starts off the test thread, so this polls every 50 ms and gives up
        // after 100 tries, about 5 s. The assertion after the print then fails if the scan never
        // came up.
        for (int i = 0; i < 100 && !link.client.scanActive; i++) {
            Thread.sleep(50);
        }
        System.out.println("[start] BLE link active " + link.isActive + ", GATT server open "
                + (((unnamed.GattServerManager) link.gattServerManager).gattServer != null) + ", client running "
                + link.client.running + " (scanning " + link.client.scanActive + ")");
        assertTrue(link.client.scanActive);
        unnamed.SessionManager sessions = mesh.mesh.cryptoProvider.getSessionManager();
        System.out.println("[start] identity " + sessions.localFingerprint + ", handshake sweep scheduled every 2 s (" + sessions.handshakes.size() + " in progress)");
        // ada's peer id is the first 16 characters of her identity's fingerprint, taken in
        // OtherDevice's constructor.
        OtherDevice other = new OtherDevice("ada");
        String ada = other.mesh.peerId;
        // linkUp returns the shadow GATT the watch's client opened to ada's device. Every later
        // carry to ada goes through it.
        BluetoothGatt gatt = linkUp(app, mesh, ada);
        System.out.println("[start] other device connected to the GATT server; the client's scan found it and connected: " + gatt.getDevice());
        carry(gatt, other.announce());
        assertEquals("ada", mesh.mesh.getPeerNickname(ada));
        System.out.println("[start] other device " + ada + " announces \"ada\": signature verified, peer listed");
        // Three-message Noise exchange. ada sends the first message, ShadowLink.next waits up to 2
        // s for the watch's reply, and ada's receive turns that into the third message, which is
        // carried back. The assertion needs both sides to hold the session.
        carry(gatt, other.handshake(watch));
        carry(gatt, (byte[]) other.receive(ShadowLink.next(2000), watch));
        assertTrue(mesh.mesh.isTrusted(ada) && other.mesh.contextHolder.getSessionManager().hasEstablishedSession(watch));
        System.out.println("[start] Noise handshake over the link: both sides hold the session");
        // Runs before the activity exists, so these steps touch only the service and its link.
        serviceParts(gatt, mesh, other, ada);
        carry(gatt, other.privateMessage(watch, "m1", "hi watch"));
        // The test expects this private message to be the first entry in the mesh stream's replay
        // cache.
        Message in = (Message) Signals.meshStream.flow.getReplayCache().get(0);
        assertEquals("hi watch", in.content);
        System.out.println("[start] private message from " + in.sender + " decrypted on the watch: \"" + in.content + "\"");
        // The unread count updates asynchronously. Each try advances the main looper by 100 ms and
        // sleeps 50 ms, for at most 100 tries. The check below then expects exactly one unread
        // message from ada.
        for (int i = 0; i < 100 && !((java.util.Map) unnamed.ChatVisibility.unreadCounts.getValue()).containsKey(ada); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, ((java.util.Map) unnamed.ChatVisibility.unreadCounts.getValue()).get(ada));
        System.out.println("[start] the service counts it unread (case 10): " + unnamed.ChatVisibility.unreadCounts.getValue()
                + ", notifications " + Shadows.shadowOf(app.getSystemService(android.app.NotificationManager.class)).size());

        // setup takes the activity through create, start and resume. The people page's printed
        // tree must then contain ada's name and her single unread count.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(activity.get().getWindow());
        System.out.println("[start] activity shown: " + activity.get().getClass().getSimpleName() + ", screens " + activity.get().screens);
        printScreen(activity.get());
        assertTrue(activity.get().composer.root.print().contains("text=ada") && activity.get().composer.root.print().contains("1 unread messages"));
        // These steps run in order and share the activity: each one starts on the screen the
        // previous one leaves open. user_detail is opened again before links, so favourites begins
        // on ada's details.
        privateChat(activity.get(), gatt, other, watch);
        voiceNote(activity.get(), gatt, other, watch);
        activity.get().open("user_detail", ada);
        printScreen(activity.get());
        publicChat(activity.get(), gatt, other, watch);
        activity.get().open("user_detail", ada);
        // links returns bob's GATT. favourites later checks that the service's shutdown closed it.
        BluetoothGatt bob = links(activity.get(), mesh, gatt, other);
        favourites(app, activity, service, other, ada, bob);
        System.out.println("[start] stopped");
    }

    /** Ada favourited and verified from her details, shown after a restart, then un-favourited; stops all. */
    private static void favourites(Application app, ActivityController<MainActivity> activity,
            ServiceController<WearMeshForegroundService> service, OtherDevice other, String ada, BluetoothGatt bob) throws Exception {
        // The tap on Not verified happens twice with a screen print between. After the second tap
        // the tree must show Verified.
        tap(activity.get(), "Add favorite");
        tap(activity.get(), "Not verified");
        printScreen(activity.get());
        tap(activity.get(), "Not verified");
        assertTrue(activity.get().composer.root.print().contains("text=Verified"));
        System.out.println("[start] ada favourited and verified (stored: " + WearPeerIdentityState.verifiedFingerprints + ")");
        // The activity is torn down first. The looper then idles for 1 s so the service sees the
        // app going to the background before it is destroyed itself.
        activity.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        WearMeshForegroundService mesh = service.get();
        // The link and the server's shadow are taken before destroy, because the closed-state
        // checks below need them after the service is gone.
        var link = mesh.mesh.services.connectionManager.connectionManager;
        var server = shadowOf(((unnamed.GattServerManager) link.gattServerManager).gattServer);
        service.destroy();
        // Shutdown work can finish off the test thread, so this waits 600 ms before checking that
        // the server, bob's GATT and the scan are all closed.
        Thread.sleep(600);
        assertTrue(mesh.powerManager.inBackground && server.isClosed() && shadowOf(bob).isClosed() && !link.client.scanning);
        System.out.println("[start] activity stopped: the app is in the background; service stopped: its GATT server, scan and link to bob are closed");
        // A fresh service knows no peers. Once its scan is active, ada is linked again and
        // re-announces, so her stored favourite and verified marks have a peer to show on.
        service = Robolectric.buildService(WearMeshForegroundService.class).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !service.get().mesh.services.connectionManager.connectionManager.client.scanActive; i++) {
            Thread.sleep(50);
        }
        carry(linkUp(app, service.get(), ada), other.announce());
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        activity.get().open("dm", ada);
        // shown joins the chat page's tree with the people page's tree after Back. Expecting four
        // matches means a star and a verified mark on each of the two screens. split gives matches
        // plus one pieces here, as long as text follows the last match.
        String shown = activity.get().composer.root.print();
        activity.get().onBackPressed();
        shown += activity.get().composer.root.print();
        printScreen(activity.get());
        assertEquals(4, shown.split("contentDescription=(Favorite|Verified)").length - 1);
        System.out.println("[start] after a restart (ada announces again) her row and chat header show the star and verified mark");
        activity.get().open("user_detail", ada);
        tap(activity.get(), "Remove favorite");
        activity.get().onBackPressed();
        assertFalse(activity.get().composer.root.print().contains("contentDescription=Favorite"));
        System.out.println("[start] un-favourited: no star");
        activity.pause().stop().destroy();
        service.destroy();
    }

    /** The service's own parts with ada: bytes queued on the bridge for a peer, ada's authenticated state and the
     * private-media policy for it, and bytes for a peer with no session. */
    private static void serviceParts(BluetoothGatt gatt, WearMeshForegroundService mesh, OtherDevice other, String ada) throws Exception {
        String watch = mesh.mesh.peerId;
        // The mailbox listener maps a peer id to a ByteSink. Bytes delivered to that sink go out
        // as a private packet to that peer.
        Action mailbox = (Action) mesh.mesh.mailbox.listener;
        ((ByteSink) mailbox.invoke(ada)).deliver("queued for ada".getBytes());
        // In ada's receive the plaintext starts with 'q', which is neither 0x21 nor 1, so it comes
        // back as a UTF-8 string.
        Object queued = other.receive(ShadowLink.next(2000), watch);
        assertEquals("queued for ada", queued);
        System.out.println("[start] bytes queued for ada (the mailbox's sink) left over the link in a private packet (the bridge job); ada decrypts: \"" + queued + "\"");
        Action policy = ((PrivateMediaConfig) mesh.mesh.services.gattLazy.getValue()).sendPolicy;
        // The first ask for ada's media policy returns MediaPending and sends the watch's own
        // authenticated state. ada reads that state as a PeerAddress because its first byte is
        // 0x21.
        assertSame(MediaPending.INSTANCE, policy.invoke(ada));
        PeerAddress asked = (PeerAddress) other.receive(ShadowLink.next(2000), watch);
        System.out.println("[start] private media to ada: pending while the watch's authenticated state (key type " + asked.type.flags + ") is out as its request");
        // Once ada's state with capabilities 0x101 is in, the same policy must return
        // MediaEncrypted. It must also send nothing further within 300 ms, so the earlier request
        // is not repeated.
        carry(gatt, other.state(watch, 0x101));
        Object ready = policy.invoke(ada);
        assertTrue(ready instanceof MediaEncrypted && ShadowLink.next(300) == null);
        System.out.println("[start] ada's authenticated state (0x21, capabilities 0x101) taken in: private media to ada ready, " + ready.getClass().getSimpleName());
        // A well-formed 16-character peer id that has no session with the watch.
        String bob = "0123456789abcdef";
        ((ByteSink) mailbox.invoke(bob)).deliver("for bob".getBytes());
        // Polls every 100 ms, for up to 100 tries, until the session manager holds a handshake for
        // bob.
        for (int i = 0; i < 100 && !mesh.mesh.cryptoProvider.getSessionManager().handshakes.containsKey(bob); i++) {
            Thread.sleep(100);
        }
        // Takes the handshake start sent for bob off the link, so it is not read by a later step.
        ShadowLink.next(500);
        // Finds the first EncryptionService log line that names bob. findFirst().get() throws if
        // no such line was logged.
        String required = ShadowLog.getLogsForTag("EncryptionService").stream().map(log -> log.msg).filter(m -> m.contains(bob)).findFirst().get();
        assertTrue(mesh.mesh.cryptoProvider.getSessionManager().handshakes.containsKey(bob));
        System.out.println("[start] bytes queued for " + bob + " with no session: \"" + required + "\" (the session manager's fallback), a handshake starts");
    }

    /** bob links only to the watch's client, carol only to its server. */
    private static BluetoothGatt links(MainActivity a, WearMeshForegroundService mesh, BluetoothGatt adaGatt, OtherDevice ada) throws Exception {
        assertFalse(mesh.powerManager.inBackground);
        String watch = mesh.mesh.peerId;
        OtherDevice bob = new OtherDevice("bob"), carol = new OtherDevice("carol");
        String bobId = bob.mesh.peerId;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // bob uses a different address from ada, so scanned finds no earlier GATT for this device
        // and returns the new one.
        BluetoothGatt gatt = scanned(adapter.getRemoteDevice("00:11:22:33:44:66"), bobId);
        // The fake remote service carries the mesh service, characteristic and descriptor UUIDs,
        // so the client's discovery can find the characteristic it writes to.
        var meshService = new android.bluetooth.BluetoothGattService(GattUuids.SERVICE_UUID, 0);
        var data = new BluetoothGattCharacteristic(GattUuids.CHARACTERISTIC_UUID, 0x14, 0x10);
        data.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(GattUuids.DESCRIPTOR_UUID, 0x10));
        meshService.addCharacteristic(data);
        shadowOf(gatt).addDiscoverableService(meshService);
        // Connecting starts the client's work on this link. Its first write must be an announce
        // whose sender is the watch's peer id.
        shadowOf(gatt).notifyConnection("00:11:22:33:44:66");
        assertArrayEquals(ResultUtils.peerIdToBytes(watch), written(gatt, 1).senderId);
        // Polls every 50 ms, for up to 100 tries, until the power manager reports a directly
        // linked peer.
        for (int i = 0; i < 100 && !mesh.powerManager.hasDirectPeers; i++) {
            Thread.sleep(50);
        }
        assertTrue(mesh.powerManager.hasDirectPeers);
        System.out.println("[start] app in the foreground; bob's link to the watch's client is up: bob gets the watch's announce, power has direct peers");
        carry(gatt, bob.announce());
        carry(gatt, bob.handshake(watch));
        // The watch's handshake reply to bob is read from the GATT's latest write instead of
        // ShadowLink.
        carry(gatt, (byte[]) bob.receive(shadowOf(gatt).getLatestWrittenBytes(), watch));
        mesh.mesh.services.sendPrivate("hi bob", bobId, "bob", "m2");
        assertEquals("hi bob", bob.receive(ComposeRuntimeUtils.encodePacket(written(gatt, 17), false), watch));
        System.out.println("[start] bob gets a private message on that link (MultiCaseLambda case 0)");
        // OtherDevice.frame gives every frame ttl 7. The packet is addressed to bob and arrives on
        // ada's link, so the watch has to relay it.
        byte[] forBob = ada.frame(9, ResultUtils.peerIdToBytes(bobId), new byte[1]);
        carry(adaGatt, forBob);
        var sent = unnamed.NetworkMetrics.HOLDER.instance().sentTotalsByTarget;
        // The count is read after the first copy, and the same frame is then carried again. An
        // unchanged count after the second carry shows the duplicate was not relayed, and the
        // relayed copy leaves with ttl 6.
        Object before = sent.get(bobId);
        carry(adaGatt, forBob);
        assertTrue(written(gatt, 9).ttl == 6 && before.equals(sent.get(bobId)));
        System.out.println("[start] ada's packet for bob is relayed once, ttl 7 lowered to 6; frames sent per peer " + sent);
        BluetoothDevice carolDevice = adapter.getRemoteDevice("00:11:22:33:44:77");
        var serverManager = (unnamed.GattServerManager) mesh.mesh.services.connectionManager.connectionManager.gattServerManager;
        var server = shadowOf(serverManager.gattServer);
        server.notifyConnection(carolDevice);
        // Carol writes her announce and asks for a response, which is why exactly one server
        // response is expected.
        server.notifyOnCharacteristicWriteRequest(carolDevice, 1, serverManager.serviceCharacteristic, false, true, 0, carol.announce());
        assertTrue("carol".equals(mesh.mesh.getPeerNickname(carol.mesh.peerId)) && server.getResponses().size() == 1);
        System.out.println("[start] carol writes her announce to the watch's GATT server: heard and answered");
        lateAnswer(a, watch, carol, carolDevice, server, serverManager.serviceCharacteristic);
        server.notifyDisconnection(carolDevice);
        // Carol was linked only through the server, so her disconnect must remove both her
        // nickname and her gossiped announce.
        assertTrue(mesh.mesh.getPeerNickname(carol.mesh.peerId) == null && !mesh.mesh.services.gossipSync.getAnnounces().containsKey(carol.mesh.peerId));
        System.out.println("[start] carol's only link drops: she leaves the peers and the gossip");
        // Clears ShadowLink.notified before bob's GATT is returned to favourites.
        ShadowLink.notified.clear();
        return gatt;
    }

    /** The user opens carol's chat, with no session, and replies; carol answers each handshake start she got only then:
     * the session comes up, the chat shows it with nothing else done, and the reply leaves once. */
    private static void lateAnswer(MainActivity a, String watch, OtherDevice carol, BluetoothDevice device,
            org.robolectric.shadows.ShadowBluetoothGattServer server, BluetoothGattCharacteristic characteristic) throws Exception {
        // Carol was never handshaken, so the chat opens in the Handshaking state and typing a
        // reply is expected to start one.
        a.open("dm", carol.mesh.peerId);
        assertTrue(a.composer.root.print().contains("Setting up encryption\u2026") && a.composer.root.print().contains("state=Handshaking"));
        tap(a, "Reply");
        type(a, "hello carol");
        // Every handshake start the watch sent to carol within 1 s is collected first. Carol
        // answers each only after that, over the server with no response requested. The test
        // requires exactly one start.
        List<byte[]> starts = forCarol(carol, 1000);
        for (byte[] start : starts) {
            server.notifyOnCharacteristicWriteRequest(device, 2, characteristic, false, false, 0, (byte[]) carol.receive(start, watch));
        }
        List<Object> read = new java.util.ArrayList<>();
        // Takes the remaining frames for carol. Expected, in order: the watch's last handshake
        // message, for which carol's receive returns null, then the queued reply decrypted.
        for (byte[] frame : forCarol(carol, 2000)) {
            read.add(carol.receive(frame, watch));
        }
        // Each try idles the main looper and sleeps 50 ms, for up to 100 tries, until the chat
        // shows the Established state without any further user action.
        for (int i = 0; i < 100 && !a.composer.root.print().contains("state=Established"); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        printScreen(a);
        assertTrue(starts.size() == 1 && a.composer.root.print().contains("Encrypted channel ready") && a.composer.root.print().contains("state=Established"));
        assertEquals(java.util.Arrays.asList(null, "hello carol"), read);
        System.out.println("[start] carol's chat opened with no session and \"hello carol\" typed: " + starts.size()
                + " handshake start, answered late; the chat turns to \"Encrypted channel ready\" and the reply leaves once, carol decrypts it");
        a.onBackPressed();
    }

    /** The frames the watch sent to carol until none came for the wait. */
    private static List<byte[]> forCarol(OtherDevice carol, long waitMillis) throws InterruptedException {
        List<byte[]> frames = new java.util.ArrayList<>();
        // Reads until one wait passes with no frame. Frames addressed to other peers are consumed
        // here and dropped.
        for (byte[] frame; (frame = ShadowLink.next(waitMillis)) != null; ) {
            if (java.util.Arrays.equals(ComposeRuntimeUtils.decodePacket(frame, null).recipientId, ResultUtils.peerIdToBytes(carol.mesh.peerId))) {
                frames.add(frame);
            }
        }
        return frames;
    }

    /** The watch's last write to bob, once it is a packet of the type. */
    private static ProtocolPacket written(BluetoothGatt gatt, int type) throws InterruptedException {
        ProtocolPacket packet = null;
        // Retries every 50 ms, for up to 100 tries, until the latest write decodes to the wanted
        // type. If it never does, the last decoded packet is returned, whatever its type.
        for (int i = 0; i < 100 && (packet == null || packet.type != type); i++, Thread.sleep(50)) {
            packet = ComposeRuntimeUtils.decodePacket(shadowOf(gatt).getLatestWrittenBytes(), null);
        }
        return packet;
    }

    /** The user opens ada's chat, where a message arriving vibrates, and replies through the footer and the text field. */
    private static void privateChat(MainActivity a, BluetoothGatt gatt, OtherDevice other, String watch) throws InterruptedException {
        // This chat is open when the next message arrives, which is why that message must set the
        // vibrator going.
        tap(a, "Open chat");
        carry(gatt, other.privateMessage(watch, "m2", "are you there?"));
        assertTrue(a.composer.root.findValue("are you there?") != null && Shadows.shadowOf(a.getSystemService(Vibrator.class)).isVibrating());
        System.out.println("[start] ada's chat shows \"hi watch\" and \"are you there?\", which vibrates as it arrives in the open chat");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The dialog's arg2 is called directly as its dismiss action. After the looper idles, no
        // Dialog node may remain.
        tap(a, "Show message");
        LayoutNode dialog = a.composer.root.find(n -> n.kind.equals("Dialog"));
        ((Producer) dialog.values.get("arg2")).invoke();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(a.composer.root.find(n -> n.kind.equals("Dialog")));
        System.out.println("[start] a tap on \"" + dialog.values.get("arg1") + "\" shows it in the dialog; its dismiss closes it");
        tap(a, "Reply");
        type(a, "hello ada");
        assertEquals("hello ada", other.receive(ShadowLink.next(2000), watch));
        printScreen(a);
        assertTrue(a.composer.root.findValue("hello ada") != null && a.composer.root.findValue("Encrypted channel ready\nSay hi") != null);
        System.out.println("[start] \"hello ada\" typed after the footer's Reply left encrypted, ada's device decrypts it; the chat shows both sides");
        tap(a, "Reply");
        // Submitting an empty field must put nothing on the link for 500 ms.
        type(a, "");
        assertNull(ShadowLink.next(500));
        System.out.println("[start] an empty reply sends nothing");
    }

    /** A voice note recorded in ada's chat goes to her; hers plays on arrival. */
    private static void voiceNote(MainActivity a, BluetoothGatt gatt, OtherDevice other, String watch) throws Exception {
        tap(a, "Voice note");
        // The recording runs for 500 ms, so the meter polls Mic.getMaxAmplitude several times
        // before the screen is printed.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        printScreen(a);
        // The meter must read as 31 level characters in U+2581 to U+2588, then a last one at
        // U+2582 or above, which rules out the lowest level at the end.
        assertTrue(a.composer.root.print().matches("(?s).*Send voice note [\u2581-\u2588]{31}[\u2582-\u2588].*"));
        System.out.println("[start] Voice note in ada's chat records; the meter shows the levels");
        tap(a, "Voice note");
        Object note = null;
        int parts = 0;
        // Receives one fragment frame per try until receive returns the joined, decrypted note.
        // parts ends as the number of frames read.
        for (; note == null; parts++) {
            note = other.receive(ShadowLink.next(3000), watch);
        }
        // NOTE starts with byte -1, so receive takes the text path. The expected value is decoded
        // from the same bytes as UTF-8 in the same way.
        assertEquals(new String(Mic.NOTE, "UTF-8"), note);
        System.out.println("[start] a second tap sends it (VoiceNotePreparer) in " + parts + " fragments; ada joins and decrypts it");
        Vector<byte[]> played = new Vector<>();
        // Collects every buffer written to an AudioTrack, so the playback of ada's note can be
        // counted.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        // Uses NOTE as filled by Mic.stop during the watch's own recording above.
        List<byte[]> frames = other.fragments(watch, Mic.NOTE);
        frames.forEach(frame -> carry(gatt, frame));
        // Waits up to 100 tries of 50 ms each until 60 audio buffers have been played.
        for (int i = 0; i < 100 && played.size() < 60; i++) {
            Thread.sleep(50);
        }
        assertEquals(60, played.size());
        System.out.println("[start] ada's note arriving in " + frames.size() + " fragments plays its 60 frames (DispatchRunnable 11)");
    }

    /** The host's microphone: louder at each read; stopped, the note is 60 AAC frames (ADTS). */
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        /**
         * Shared by every recorder shadow. It stays all zero until stop fills it.
         */
        static final byte[] NOTE = new byte[1620];
        /**
         * Per recorder shadow, so each recording's levels start again from zero.
         */
        int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            // Each read adds 3000 first: 3000, 6000, 9000 and so on. This keeps the meter rising.
            return amplitude += 3000;
        }

        @Implementation
        protected void stop() {
            // i takes the values 0, 27, ..., 1593: 60 frames of 27 bytes each, with the same
            // 7-byte header at the start of each. The other 20 bytes of each frame stay zero.
            for (int i = 0; i < 1620; i += 27) {
                System.arraycopy(new byte[] {-1, -15, 96, 64, 3, 127, -4}, 0, NOTE, i, 7);
            }
            // Writes the note to the path the app gave the recorder, where the app reads its
            // recording.
            kotlin.io.FilesKt.writeBytes(new File(getOutputPath()), NOTE);
        }
    }

    /** Back on the people page, the user broadcasts in the public chat, reads ada's public message there, and sets a nickname. */
    private static void publicChat(MainActivity a, BluetoothGatt gatt, OtherDevice other, String watch) throws InterruptedException {
        // The two Back presses leave ada's details for the people page. The message arriving after
        // that must raise her unread count.
        a.onBackPressed();
        a.onBackPressed();
        carry(gatt, other.privateMessage(watch, "m3", "still there?"));
        for (int i = 0; i < 100 && !a.composer.root.print().contains("1 unread messages"); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(a.composer.root.print().contains("1 unread messages"));
        System.out.println("[start] ada's private message arriving on the open people page shows as her unread count");
        tap(a, "Open public chat");
        tap(a, "Reply");
        type(a, "hello mesh");
        // The public message is sent unencrypted, so its payload decodes directly as UTF-8.
        ProtocolPacket out = ComposeRuntimeUtils.decodePacket(ShadowLink.next(2000), null);
        assertEquals("hello mesh", new String(out.payload, StandardCharsets.UTF_8));
        System.out.println("[start] \"hello mesh\" typed in the public chat goes out to every peer (type " + out.type + "); the other device receives it");
        // Broadcast type 2 from ada, shown in the public chat that is still open.
        carry(gatt, other.frame(2, PeerIds.BROADCAST, "hi all".getBytes(StandardCharsets.UTF_8)));
        printScreen(a);
        assertTrue(a.composer.root.findValue("hi all") != null && a.composer.root.findValue("hello mesh") != null);
        System.out.println("[start] ada's public message \"hi all\" shows in the public chat");
        a.onBackPressed();
        tap(a, "Change nickname");
        type(a, "neo");
        // The nickname change sends a new announce. Parsed as a verified announce from the watch,
        // it must carry neo.
        assertEquals("neo", AnnounceParser.parseVerified(ComposeRuntimeUtils.decodePacket(ShadowLink.next(2000), null), watch, null).nickname);
        assertNotNull(a.composer.root.findValue("neo"));
        System.out.println("[start] the nickname screen sets \"neo\": the people page shows it and the other device reads it in the announce");
    }

    /** The user's tap on the element the screen labels so, else on the text's clickable modifier, else on its button. */
    public static void tap(MainActivity a, String label) {
        // First looks for a modifier whose first argument is the label and whose second is the
        // click action.
        LayoutNode node = a.composer.root.find(n -> n.values.get("modifier") instanceof ModifierElement && ((ModifierElement) n.values.get("modifier")).args.length > 1
                && label.equals(((ModifierElement) n.values.get("modifier")).args[0]));
        // Next looks for a node whose text is the label and that has a modifier. Failing that, it
        // uses the onClick of a Button that contains the label. If no Button matches either, the
        // lookup ends in a NullPointerException.
        node = node != null ? node : a.composer.root.find(n -> label.equals(n.values.get("text")) && n.values.get("modifier") instanceof ModifierElement);
        ((Producer) (node != null ? ((ModifierElement) node.values.get("modifier")).args[1]
                : a.composer.root.find(n -> "Button".equals(n.kind) && n.findValue(label) != null).values.get("onClick"))).invoke();
    }

    /** The user types the text into the screen's field and presses the keyboard's Done. */
    public static void type(MainActivity a, String text) {
        // Uses the first TextField in the tree. It sets the whole text, then calls onDone, as the
        // keyboard's Done would.
        LayoutNode field = a.composer.root.find(n -> n.kind.equals("TextField"));
        ((Action) field.values.get("onValueChange")).invoke(new EditorValue(text, 0L, 6));
        ((KeyboardCallbacks) field.values.get("keyboardActions")).onDone.invoke(null);
    }

    static void printScreen(MainActivity activity) {
        // Prints the last two screen entries, so the activity's screens list must hold at least
        // two.
        System.out.println("[start] screen " + activity.screens.subList(activity.screens.size() - 2, activity.screens.size()) + ":");
        for (String line : activity.composer.root.print().split("\n")) {
            System.out.println("[start]   " + line);
        }
    }

    /** The service's own BLE link is up (GATT server open, broadcaster on it, client scanning): the other device
     * connects to the server, and advertises the mesh service with its peer id, which the client's scan finds and
     * connects to: the shadow GATT that connection opens carries the other device's packets to the app's callback. */
    private static BluetoothGatt linkUp(Application app, WearMeshForegroundService mesh, String peer) throws InterruptedException {
        BluetoothManager bluetooth = app.getSystemService(BluetoothManager.class);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // Registers the device as connected to the GATT server profile before the scan step.
        Shadows.shadowOf(bluetooth).addDevice(BluetoothProfile.GATT_SERVER, BluetoothProfile.STATE_CONNECTED, device);
        return scanned(device, peer);
    }

    /** The device advertises the mesh service with its peer id; the client's scan finds it and connects. */
    private static BluetoothGatt scanned(BluetoothDevice device, String peer) throws InterruptedException {
        // Counts the device's GATT connections now, so the one the client opens is the entry at
        // this index.
        int known = Shadows.shadowOf(device).getBluetoothGatts().size();
        // The UUID's 16 bytes, least significant first, as advertising data carries them.
        byte[] uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(GattUuids.SERVICE_UUID.getLeastSignificantBits())
                .putLong(GattUuids.SERVICE_UUID.getMostSignificantBits()).array();
        // Two length-prefixed structures. 17 is the type byte plus the 16 UUID bytes. 25 is the
        // type byte, the 16 UUID bytes and 8 peer-id bytes. 2 + 16 + 2 + 16 + 8 = 44 fills the
        // buffer exactly.
        ByteBuffer advert = ByteBuffer.allocate(44).put((byte) 17).put((byte) 7).put(uuid).put((byte) 25).put((byte) 0x21).put(uuid)
                .put(ResultUtils.peerIdToBytes(peer));
        // Calls parseFromBytes by reflection, so the scan result carries a record parsed as the
        // platform would parse it.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, advert.array()));
        // The scan the client registered sees the advert while it is on.
        for (int i = 0; i < 100 && Shadows.shadowOf(device).getBluetoothGatts().size() == known; i++) {
            for (ScanCallback scan : Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, record, -50, 0));
            }
            Thread.sleep(100);
        }
        // Returns the new connection. get throws if none appeared within the 100 tries.
        return Shadows.shadowOf(device).getBluetoothGatts().get(known);
    }

    /** The link: a frame from the other device arrives as a notification on the client's GATT connection. */
    private static void carry(BluetoothGatt gatt, byte[] frame) {
        // A new characteristic with the mesh UUID carries the frame.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(GattUuids.CHARACTERISTIC_UUID, 0x10, 0);
        characteristic.setValue(frame);
        // Calls the app's callback directly on the test thread, as if the remote device had
        // notified.
        Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }
}
