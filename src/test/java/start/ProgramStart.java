package start;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.content.Context;
import com.bitchat.watch.MainActivity;
import com.bitchat.watch.service.WearMeshForegroundService;
import org.junit.Test;
import unnamed.ModifierElement;
import unnamed.PeerEntry;
import unnamed.Producer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The program's start under Robolectric as the Android host: the host creates the mesh service and
 * the activity, as a watch would, and this prints what each holds and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() throws Exception {
        // The watch's Bluetooth: switched on, with the app's Bluetooth permissions granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE");
        Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ServiceController<WearMeshForegroundService> service = Robolectric.buildService(WearMeshForegroundService.class).create().startCommand(0, 1);
        WearMeshForegroundService mesh = service.get();
        assertEquals(WearMeshForegroundService.FOREGROUND_ID, Shadows.shadowOf(mesh).getLastForegroundNotificationId());
        System.out.println("[start] service in the foreground, notification " + WearMeshForegroundService.FOREGROUND_ID);
        System.out.println("[start] mesh peer id " + mesh.mesh.peerId + ", nickname " + mesh.mesh.nickname);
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

        // One peer in the mesh's registry, as a heard announce puts it there, so the screens have something to show.
        String peerId = "0011223344556677";
        mesh.mesh.services.peers.peers.put(peerId, new PeerEntry(peerId, "alice", true, false, null, null, false, System.currentTimeMillis(), null, false, null));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(activity.get().getWindow());
        System.out.println("[start] activity shown: " + activity.get().getClass().getSimpleName() + ", screens " + activity.get().screens);
        printScreen(activity.get());
        // Choosing the peer opens its private chat; its header opens its details.
        ((Producer) ((ModifierElement) activity.get().composer.root.children.get(0).values.get("modifier")).args[1]).invoke();
        printScreen(activity.get());
        activity.get().open("user_detail", peerId);
        printScreen(activity.get());

        activity.pause().stop().destroy();
        service.destroy();
        System.out.println("[start] stopped");
    }

    static void printScreen(MainActivity activity) {
        System.out.println("[start] screen " + activity.screens.subList(activity.screens.size() - 2, activity.screens.size()) + ":");
        for (String line : activity.composer.root.print().split("\n")) {
            System.out.println("[start]   " + line);
        }
    }
}
