package start;

import static org.junit.Assert.*;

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
import android.os.Vibrator;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.Action;
import unnamed.AnnounceParser;
import unnamed.ComposeRuntimeUtils;
import unnamed.EditorValue;
import unnamed.GattUuids;
import unnamed.KeyboardCallbacks;
import unnamed.LayoutNode;
import unnamed.Message;
import unnamed.ModifierElement;
import unnamed.PeerIds;
import unnamed.Producer;
import unnamed.ProtocolPacket;
import unnamed.ResultUtils;
import unnamed.Signals;

/**
 * The program's start under Robolectric as the Android host: the host creates the mesh service and
 * the activity, as a watch would, plays the other device across the Bluetooth link, and prints each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLink.class)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE", "android.permission.POST_NOTIFICATIONS");
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ServiceController<WearMeshForegroundService> service = Robolectric.buildService(WearMeshForegroundService.class).create().startCommand(0, 1);
        WearMeshForegroundService mesh = service.get();
        assertEquals(WearMeshForegroundService.FOREGROUND_ID, Shadows.shadowOf(mesh).getLastForegroundNotificationId());
        System.out.println("[start] service in the foreground, notification " + WearMeshForegroundService.FOREGROUND_ID);
        String watch = mesh.mesh.peerId;
        System.out.println("[start] mesh peer id " + watch + ", nickname " + mesh.mesh.nickname);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("[start] power manager started, mode " + ((unnamed.PowerProfile) mesh.powerManager.profile.source.getValue()).mode);
        System.out.println("[start] " + mesh.powerManager.describeStatus().replace("\n", " | "));
        unnamed.BluetoothConnectionManager link = mesh.mesh.services.connectionManager.connectionManager;
        Thread.sleep(600);
        System.out.println("[start] BLE link active " + link.isActive + ", GATT server open "
                + (((unnamed.GattServerManager) link.gattServerManager).gattServer != null) + ", client running "
                + link.client.running + " (scanning " + link.client.scanActive + ")");
        assertTrue(link.client.scanActive);
        unnamed.SessionManager sessions = mesh.mesh.cryptoProvider.getSessionManager();
        System.out.println("[start] identity " + sessions.localFingerprint + ", handshake sweep scheduled every 2 s (" + sessions.handshakes.size() + " in progress)");
        OtherDevice other = new OtherDevice("ada");
        String ada = other.mesh.peerId;
        BluetoothGatt gatt = linkUp(app, mesh, ada);
        System.out.println("[start] other device connected to the GATT server; the client's scan found it and connected: " + gatt.getDevice());
        carry(gatt, other.announce());
        assertEquals("ada", mesh.mesh.getPeerNickname(ada));
        System.out.println("[start] other device " + ada + " announces \"ada\": signature verified, peer listed");
        carry(gatt, other.handshake(watch));
        carry(gatt, (byte[]) other.receive(ShadowLink.next(2000), watch));
        assertTrue(mesh.mesh.isTrusted(ada) && other.mesh.contextHolder.getSessionManager().hasEstablishedSession(watch));
        System.out.println("[start] Noise handshake over the link: both sides hold the session");
        carry(gatt, other.privateMessage(watch, "m1", "hi watch"));
        Message in = (Message) Signals.meshStream.flow.getReplayCache().get(0);
        assertEquals("hi watch", in.content);
        System.out.println("[start] private message from " + in.sender + " decrypted on the watch: \"" + in.content + "\"");
        for (int i = 0; i < 20 && !((java.util.Map) unnamed.ChatVisibility.unreadCounts.getValue()).containsKey(ada); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, ((java.util.Map) unnamed.ChatVisibility.unreadCounts.getValue()).get(ada));
        System.out.println("[start] the service counts it unread (case 10): " + unnamed.ChatVisibility.unreadCounts.getValue()
                + ", notifications " + Shadows.shadowOf(app.getSystemService(android.app.NotificationManager.class)).size());

        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(activity.get().getWindow());
        System.out.println("[start] activity shown: " + activity.get().getClass().getSimpleName() + ", screens " + activity.get().screens);
        printScreen(activity.get());
        assertTrue(activity.get().composer.root.print().contains("text=ada") && activity.get().composer.root.print().contains("1 unread messages"));
        privateChat(activity.get(), gatt, other, watch);
        activity.get().open("user_detail", ada);
        printScreen(activity.get());
        publicChat(activity.get(), gatt, other, watch);

        activity.pause().stop().destroy();
        service.destroy();
        System.out.println("[start] stopped");
    }

    /** The user opens ada's chat, where a message arriving vibrates, and replies through the footer and the text field. */
    private static void privateChat(MainActivity a, BluetoothGatt gatt, OtherDevice other, String watch) throws InterruptedException {
        tap(a, "Open chat");
        carry(gatt, other.privateMessage(watch, "m2", "are you there?"));
        assertTrue(a.composer.root.findValue("are you there?") != null && Shadows.shadowOf(a.getSystemService(Vibrator.class)).isVibrating());
        System.out.println("[start] ada's chat shows \"hi watch\" and \"are you there?\", which vibrates as it arrives in the open chat");
        tap(a, "Reply");
        type(a, "hello ada");
        assertEquals("hello ada", other.receive(ShadowLink.next(2000), watch));
        printScreen(a);
        assertTrue(a.composer.root.findValue("hello ada") != null && a.composer.root.findValue("Encrypted channel ready\nSay hi") != null);
        System.out.println("[start] \"hello ada\" typed after the footer's Reply left encrypted, ada's device decrypts it; the chat shows both sides");
        tap(a, "Reply");
        type(a, "");
        assertNull(ShadowLink.next(500));
        System.out.println("[start] an empty reply sends nothing");
    }

    /** Back on the people page, the user broadcasts in the public chat, reads ada's public message there, and sets a nickname. */
    private static void publicChat(MainActivity a, BluetoothGatt gatt, OtherDevice other, String watch) throws InterruptedException {
        a.onBackPressed();
        a.onBackPressed();
        tap(a, "Open public chat");
        tap(a, "Reply");
        type(a, "hello mesh");
        ProtocolPacket out = ComposeRuntimeUtils.decodePacket(ShadowLink.next(2000), null);
        assertEquals("hello mesh", new String(out.payload, StandardCharsets.UTF_8));
        System.out.println("[start] \"hello mesh\" typed in the public chat goes out to every peer (type " + out.type + "); the other device receives it");
        carry(gatt, other.frame(2, PeerIds.BROADCAST, "hi all".getBytes(StandardCharsets.UTF_8)));
        printScreen(a);
        assertTrue(a.composer.root.findValue("hi all") != null && a.composer.root.findValue("hello mesh") != null);
        System.out.println("[start] ada's public message \"hi all\" shows in the public chat");
        a.onBackPressed();
        tap(a, "Change nickname");
        type(a, "neo");
        assertEquals("neo", AnnounceParser.parseVerified(ComposeRuntimeUtils.decodePacket(ShadowLink.next(2000), null), watch, null).nickname);
        assertNotNull(a.composer.root.findValue("neo"));
        System.out.println("[start] the nickname screen sets \"neo\": the people page shows it and the other device reads it in the announce");
    }

    /** The user's tap on the element the screen labels so. */
    public static void tap(MainActivity a, String label) {
        ModifierElement click = (ModifierElement) a.composer.root.find(n -> n.values.get("modifier") instanceof ModifierElement m
                && m.name.equals("clickable") && m.args[0].equals(label)).values.get("modifier");
        ((Producer) click.args[1]).invoke();
    }

    /** The user types the text into the screen's field and presses the keyboard's Done. */
    public static void type(MainActivity a, String text) {
        LayoutNode field = a.composer.root.find(n -> n.kind.equals("TextField"));
        ((Action) field.values.get("onValueChange")).invoke(new EditorValue(text, 0L, 6));
        ((KeyboardCallbacks) field.values.get("keyboardActions")).onDone.invoke(null);
    }

    static void printScreen(MainActivity activity) {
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
        Shadows.shadowOf(bluetooth).addDevice(BluetoothProfile.GATT_SERVER, BluetoothProfile.STATE_CONNECTED, device);
        byte[] uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(GattUuids.SERVICE_UUID.getLeastSignificantBits())
                .putLong(GattUuids.SERVICE_UUID.getMostSignificantBits()).array();
        ByteBuffer advert = ByteBuffer.allocate(44).put((byte) 17).put((byte) 7).put(uuid).put((byte) 25).put((byte) 0x21).put(uuid)
                .put(ResultUtils.peerIdToBytes(peer));
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, advert.array()));
        // The scan the client registered sees the advert.
        for (ScanCallback scan : Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, record, -50, 0));
        }
        for (int i = 0; i < 20 && Shadows.shadowOf(device).getBluetoothGatts().isEmpty(); i++) {
            Thread.sleep(100);
        }
        return Shadows.shadowOf(device).getBluetoothGatts().get(0);
    }

    /** The link: a frame from the other device arrives as a notification on the client's GATT connection. */
    private static void carry(BluetoothGatt gatt, byte[] frame) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(GattUuids.CHARACTERISTIC_UUID, 0x10, 0);
        characteristic.setValue(frame);
        Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }
}
