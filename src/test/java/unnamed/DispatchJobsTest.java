package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.bitchat.watch.service.WearMeshForegroundService;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private IdentityState bootstrap() {
        ContextHolder holder = new ContextHolder();
        holder.context = context;
        DispatchTask task = new DispatchTask(9);
        task.payload = holder;
        return (IdentityState) task.invoke();
    }

    @Test
    public void dispatchTask9BootstrapsAndReloadsTheIdentity() {
        IdentityState first = bootstrap();
        IdentityState second = bootstrap();
        assertNotSame(first, second);
        assertArrayEquals(first.staticPrivateKey, second.staticPrivateKey);
        assertArrayEquals(first.staticPublicKey, second.staticPublicKey);
        assertArrayEquals(NoiseHandshake.publicKeyOf(first.staticPrivateKey), first.staticPublicKey);
        assertEquals(IdentityState.fingerprint(first.staticPublicKey).substring(0, 16), second.sessionManager.localFingerprint);
        Preferences prefs = first.identityManager.prefs;
        byte[] seed = android.util.Base64.decode(prefs.getString("signing_private_key", null), 0);
        byte[] pub = new byte[32];
        org.bouncycastle.math.ec.rfc8032.Ed25519.generatePublicKey(seed, 0, pub, 0);
        assertArrayEquals(pub, android.util.Base64.decode(prefs.getString("signing_public_key", null), 0));
        assertEquals(second, second.sessionManager.onSessionEvent.owner);
    }

    @Test
    public void dispatchTask9ReplacesAKeyOfTheWrongSize() {
        IdentityState first = bootstrap();
        first.identityManager.prefs.edit().putString("static_private_key", android.util.Base64.encodeToString(new byte[31], 0)).apply();
        IdentityState second = bootstrap();
        assertFalse(java.util.Arrays.equals(first.staticPublicKey, second.staticPublicKey));
        assertEquals(32, second.staticPrivateKey.length);
    }

    @Test
    public void dispatchRunnable8SweepsStaleHandshakes() {
        SessionManager sessions = bootstrap().sessionManager;
        sessions.initiateHandshake("aa");
        sessions.initiateHandshake("bb");
        sessions.handshakes.put("aa", System.currentTimeMillis() - SessionManager.HANDSHAKE_TIMEOUT_MS - 1);
        DispatchRunnable sweep = new DispatchRunnable(8);
        sweep.payload = sessions;
        sweep.run();
        assertFalse(sessions.handshakes.containsKey("aa"));
        assertFalse(sessions.sessions.containsKey("aa"));
        assertTrue(sessions.sessions.containsKey("bb"));
    }

    @Test
    public void powerManagerFollowsBatteryLifecycleAndPeers() throws Exception {
        PowerStateManager manager = new PowerStateManager(context);
        ProcessLifecycle.instance.registry.handleEvent(LifecycleEvent.ON_RESUME);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.inBackground);
        assertFalse(((PowerProfile) manager.profile.source.getValue()).inBackground);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100);
        context.sendBroadcast(battery);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PowerProfile low = (PowerProfile) manager.profile.source.getValue();
        assertEquals(PowerProfile.compute(10, false, false, false), low);
        assertTrue(manager.describeStatus().contains("Battery Band: " + low.batteryBand + " (10%)"));
        ScanSettings settings = manager.buildScanSettings();
        assertEquals(low.mode.ordinal() == 0 ? 2 : low.mode.ordinal() == 1 ? 1 : 0, settings.getScanMode());
        ProcessLifecycle.instance.registry.handleEvent(LifecycleEvent.ON_STOP);
        assertTrue(((PowerProfile) manager.profile.source.getValue()).inBackground);
        Signals.powerStream.flow.tryEmit(Boolean.TRUE);
        for (int i = 0; i < 100 && !manager.hasDirectPeers; i++) {
            Thread.sleep(10);
        }
        assertTrue(((PowerProfile) manager.profile.source.getValue()).hasDirectPeers);
    }

    @Test
    public void dispatchRunnable10SendsPauseThenStop() {
        ProcessLifecycle lifecycle = new ProcessLifecycle();
        java.util.List<LifecycleEvent> seen = new java.util.ArrayList<>();
        lifecycle.registry.addObserver((source, event) -> seen.add(event));
        lifecycle.pauseSent = false;
        lifecycle.resumedCounter = 1;
        DispatchRunnable task = new DispatchRunnable(10);
        task.payload = lifecycle;
        task.run();
        assertTrue(seen.isEmpty());
        lifecycle.resumedCounter = 0;
        task.run();
        assertEquals(java.util.Arrays.asList(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), seen);
        assertTrue(lifecycle.stopSent);
    }

    @Test
    public void serviceCollectsMeshMessagesIntoCase10() throws Exception {
        Shadows.shadowOf((Application) context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ChatVisibility.unreadCounts.updateState(null, Collections.emptyMap());
        WearMeshForegroundService service = Robolectric.buildService(WearMeshForegroundService.class).create().get();
        assertTrue(service.powerManager == PowerStateManager.instance);
        Message m = new Message();
        m.sender = "carol";
        m.senderPeerId = "0011223344556677";
        m.content = "hello";
        m.timestamp = new Date(5L);
        Object count = null;
        for (int i = 0; i < 200 && count == null; i++) {
            Signals.meshStream.flow.tryEmit(m);
            Thread.sleep(10);
            count = ((Map) ChatVisibility.unreadCounts.getValue()).get("0011223344556677");
        }
        assertTrue(((Integer) count) >= 1);
    }

    @Test
    public void dispatchRunnable11PlaysQueuedFramesAndReleases() {
        AudioPlaybackState state = new AudioPlaybackState();
        state.queue.add(new byte[100]);
        state.queue.add(new byte[100]);
        state.endOfStream.set(true);
        DispatchRunnable play = new DispatchRunnable(11);
        play.payload = state;
        play.run();
        assertTrue(state.stopped.get());
        assertTrue(state.queue.isEmpty());
    }

    @Test
    public void dispatchTask28SendsTheRemoteAction() {
        Intent intent = new Intent(context, com.bitchat.watch.MainActivity.class);
        android.app.PendingIntent pending = android.app.PendingIntent.getActivity(context, 0, intent, android.app.PendingIntent.FLAG_IMMUTABLE);
        DispatchTask task = new DispatchTask(28);
        task.payload = new android.app.RemoteAction(android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)), "t", "d", pending);
        task.invoke();
        assertEquals(intent.getComponent(), Shadows.shadowOf((Application) context).getNextStartedActivity().getComponent());
    }
}
