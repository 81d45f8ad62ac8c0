/*
 * Drives numbered cases of DispatchTask, DispatchRunnable and TaskRunnable under Robolectric by
 * setting their payload fields and then calling invoke or run, one behaviour per test. The
 * behaviours are identity bootstrap and key reload, stale-handshake sweeping, lifecycle pause and
 * stop, audio queue draining, remote action sending, soft-keyboard command batching, focus
 * semantics, emoji font loading, saved state and lifecycle observers. Several tests share
 * process-wide objects such as ProcessLifecycle.instance and Signals.powerStream. The main looper
 * is idled wherever main-thread work has to run before the assertions.
 */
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



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {
    /**
     * The Robolectric application serves as the context for preferences, broadcasts and activity
     * starts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs case 9 with a ContextHolder payload and casts the result to IdentityState. Calling it
     * twice against the same application covers both a first start and a reload from stored
     * preferences.
     */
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
        // Two bootstraps give distinct objects but the same key pair, so the second one read the
        // stored keys instead of generating new ones.
        assertNotSame(first, second);
        assertArrayEquals(first.staticPrivateKey, second.staticPrivateKey);
        assertArrayEquals(first.staticPublicKey, second.staticPublicKey);
        // The stored public key must be derivable from the stored private key, so a mismatched
        // pair fails here.
        assertArrayEquals(NoiseHandshake.publicKeyOf(first.staticPrivateKey), first.staticPublicKey);
        // The session manager's local fingerprint is the first 16 characters of the fingerprint of
        // the static public key.
        assertEquals(IdentityState.fingerprint(first.staticPublicKey).substring(0, 16), second.sessionManager.localFingerprint);
        Preferences prefs = first.identityManager.prefs;
        // The signing pair is stored in Base64 with default flags; the Ed25519 public key
        // regenerated from the stored seed must equal the stored public key.
        byte[] seed = android.util.Base64.decode(prefs.getString("signing_private_key", null), 0);
        byte[] pub = new byte[32];
        org.bouncycastle.math.ec.rfc8032.Ed25519.generatePublicKey(seed, 0, pub, 0);
        assertArrayEquals(pub, android.util.Base64.decode(prefs.getString("signing_public_key", null), 0));
        // The session event callback must point back at the IdentityState that built it.
        assertEquals(second, second.sessionManager.onSessionEvent.owner);
    }

    @Test
    public void dispatchTask9ReplacesAKeyOfTheWrongSize() {
        IdentityState first = bootstrap();
        // Overwrites the stored private key with 31 bytes. The next bootstrap must reject it,
        // create a fresh 32-byte key and so end up with a different public key.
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
        // Back-dates handshake aa to one millisecond past HANDSHAKE_TIMEOUT_MS, so only aa is
        // stale while bb keeps its fresh start time.
        sessions.handshakes.put("aa", System.currentTimeMillis() - SessionManager.HANDSHAKE_TIMEOUT_MS - 1);
        DispatchRunnable sweep = new DispatchRunnable(8);
        sweep.payload = sessions;
        sweep.run();
        // The sweep drops both the stale peer's handshake time and its session, and leaves the
        // fresh peer's session in place.
        assertFalse(sessions.handshakes.containsKey("aa"));
        assertFalse(sessions.sessions.containsKey("aa"));
        assertTrue(sessions.sessions.containsKey("bb"));
    }

    @Test
    public void powerManagerFollowsBatteryLifecycleAndPeers() throws Exception {
        PowerStateManager manager = new PowerStateManager(context);
        // Puts the shared process lifecycle into the resumed state, then idles the main looper so
        // pending work runs before checking that the manager and its published profile are in the
        // foreground.
        ProcessLifecycle.instance.registry.handleEvent(LifecycleEvent.ON_RESUME);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.inBackground);
        assertFalse(((PowerProfile) manager.profile.source.getValue()).inBackground);
        // A battery level of 10 on a scale of 100 is 10 percent. After idling, the profile must
        // equal PowerProfile.compute for 10 with its three boolean inputs false.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100);
        context.sendBroadcast(battery);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PowerProfile low = (PowerProfile) manager.profile.source.getValue();
        assertEquals(PowerProfile.compute(10, false, false, false), low);
        // The status text reports the band together with the raw percentage.
        assertTrue(manager.describeStatus().contains("Battery Band: " + low.batteryBand + " (10%)"));
        ScanSettings settings = manager.buildScanSettings();
        // The expected scan mode follows the ordinal of the profile's mode: the first mode maps to
        // 2, the second to 1, and any other to 0.
        assertEquals(low.mode.ordinal() == 0 ? 2 : low.mode.ordinal() == 1 ? 1 : 0, settings.getScanMode());
        // No idle follows this event, so the background flag is expected to change synchronously
        // on ON_STOP.
        ProcessLifecycle.instance.registry.handleEvent(LifecycleEvent.ON_STOP);
        assertTrue(((PowerProfile) manager.profile.source.getValue()).inBackground);
        // Emitting true on the shared power stream should set hasDirectPeers, but that update
        // arrives asynchronously. The loop therefore idles and sleeps in 10 ms steps, up to 300
        // times (about three seconds), before the final check.
        Signals.powerStream.flow.tryEmit(Boolean.TRUE);
        for (int i = 0; i < 300 && !((PowerProfile) manager.profile.source.getValue()).hasDirectPeers; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(((PowerProfile) manager.profile.source.getValue()).hasDirectPeers);
    }

    @Test
    public void dispatchRunnable10SendsPauseThenStop() {
        // A fresh ProcessLifecycle rather than the shared instance, so the recorded events come
        // only from this runnable.
        ProcessLifecycle lifecycle = new ProcessLifecycle();
        java.util.List<LifecycleEvent> seen = new java.util.ArrayList<>();
        lifecycle.registry.addObserver((source, event) -> seen.add(event));
        lifecycle.pauseSent = false;
        // With pauseSent false and one resumed activity still counted, case 10 must send nothing.
        lifecycle.resumedCounter = 1;
        DispatchRunnable task = new DispatchRunnable(10);
        task.payload = lifecycle;
        task.run();
        assertTrue(seen.isEmpty());
        // Once the resumed count is zero, the same runnable sends ON_PAUSE and then ON_STOP, in
        // that order, and records that the stop was sent.
        lifecycle.resumedCounter = 0;
        task.run();
        assertEquals(java.util.Arrays.asList(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), seen);
        assertTrue(lifecycle.stopSent);
    }

    @Test
    public void dispatchRunnable11PlaysQueuedFramesAndReleases() {
        AudioPlaybackState state = new AudioPlaybackState();
        state.queue.add(new byte[100]);
        state.queue.add(new byte[100]);
        // Two 100-byte frames are queued and end of stream is already set, so a single run of case
        // 11 must drain the queue and finish with stopped set.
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
        // A 1x1 bitmap is enough to build the RemoteAction's icon. Case 28 sends the action's
        // PendingIntent, so the next started activity must carry the same component.
        task.payload = new android.app.RemoteAction(android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)), "t", "d", pending);
        task.invoke();
        assertEquals(intent.getComponent(), Shadows.shadowOf((Application) context).getNextStartedActivity().getComponent());
    }

    @Test
    public void inputCommandsAreCoalescedIntoRestartShowAndHide() {
        org.robolectric.android.controller.ActivityController<android.app.Activity> controller = Robolectric.buildActivity(android.app.Activity.class).setup();
        android.app.Activity activity = controller.get();
        android.widget.EditText edit = new android.widget.EditText(activity);
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        android.view.View other = new android.view.View(activity);
        root.addView(edit);
        root.addView(other);
        activity.setContentView(root);
        // Gives the window focus and focuses the editor before any input commands run.
        controller.windowFocusChanged(true);
        edit.requestFocus();
        HostRef host = new HostRef();
        host.target = edit;
        DispatchTask immTask = new DispatchTask(14);
        immTask.payload = host;
        InputSessionData data = new InputSessionData();
        data.view = edit;
        // The input method manager is reached lazily through case 14 with the editor as host.
        // Whether the LazyValue got initialized therefore shows whether any command needed the
        // manager.
        data.inputMethodManager = new LazyValue(immTask);
        ImeViewHolder holder = new ImeViewHolder(0);
        holder.rootView = edit.getRootView();
        holder.editor = edit;
        data.adapter = new ObjectAdapter(0, holder);
        InputConnectionState state = new InputConnectionState();
        state.view = edit;
        state.session = data;
        DispatchRunnable dispatch = new DispatchRunnable(14);
        dispatch.payload = state;
        org.robolectric.shadows.ShadowInputMethodManager imm = Shadows.shadowOf((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Commands are written straight into the queue's backing array, with size bumped by hand.
        state.queue.content[state.queue.size++] = ImeRequest.ShowKeyboard;
        state.queue.content[state.queue.size++] = ImeRequest.HideKeyboard;
        // A show followed by a hide in one batch leaves the keyboard hidden and never touches the
        // manager, so the lazy value stays uninitialized.
        dispatch.run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(imm.isSoftInputVisible());
        assertFalse(((LazyValue) data.inputMethodManager).isInitialized());
        // Starting input on the focused editor shows the keyboard, initializes the manager and
        // empties the queue.
        state.queue.content[state.queue.size++] = ImeRequest.StartInput;
        dispatch.run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(imm.isSoftInputVisible());
        assertTrue(((LazyValue) data.inputMethodManager).isInitialized());
        assertEquals(0, state.queue.size);
        // A stop queued before a show still leaves the keyboard hidden once the batch has run.
        state.queue.content[state.queue.size++] = ImeRequest.StopInput;
        state.queue.content[state.queue.size++] = ImeRequest.ShowKeyboard;
        dispatch.run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(imm.isSoftInputVisible());
        // After the state's view is switched away from the editor, a start request is consumed
        // without showing the keyboard.
        state.view = other;
        state.queue.content[state.queue.size++] = ImeRequest.StartInput;
        dispatch.run();
        assertEquals(0, state.queue.size);
        assertFalse(imm.isSoftInputVisible());
        InputHost inputHost = new InputHost();
        inputHost.view = edit;
        // Case 15 builds an input connection for the host view, which must be a
        // BaseInputConnection.
        DispatchTask connection = new DispatchTask(15);
        connection.payload = inputHost;
        assertTrue(connection.invoke() instanceof android.view.inputmethod.BaseInputConnection);
    }

    @Test
    public void dispatchTask11IsTheRequestFocusActionOfPainterNode() {
        // A node with a FocusNode first reports focused as false. Its request-focus action returns
        // true, and re-applying semantics then reports focused as true while keeping the very same
        // action instance.
        PainterNode node = new PainterNode();
        node.focusNode = new FocusNode();
        SemanticsConfig config = new SemanticsConfig();
        node.applySemantics(config);
        assertEquals(Boolean.FALSE, config.get(SemanticsKeys.FOCUSED));
        Producer action = ((AccessibilityAction) config.get(SemanticsActions.REQUEST_FOCUS)).action;
        assertEquals(Boolean.TRUE, action.invoke());
        node.applySemantics(config);
        assertEquals(Boolean.TRUE, config.get(SemanticsKeys.FOCUSED));
        assertTrue(action == ((AccessibilityAction) config.get(SemanticsActions.REQUEST_FOCUS)).action);
    }

    /**
     * Fake font content provider. Every query returns one row whose result_code is the static
     * resultCode, and every file open returns a font file from the host, read-only.
     */
    public static class FontsProvider extends android.content.ContentProvider {
        /**
         * Starts at 1 so the first provider-backed load fails; the test later sets it to 0 for the
         * success path.
         */
        static int resultCode = 1;
        /**
         * An absolute host path, so the success case depends on this font file existing on the
         * machine running the tests.
         */
        static final java.io.File FONT = new java.io.File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        @Override public boolean onCreate() { return true; }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(FONT, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"});
            cursor.addRow(new Object[]{1, 1, 0, null, 400, 0, resultCode});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private FontLoadListener loadEmojiFont() throws Exception {
        FontRequest request = new FontRequest();
        request.view = context;
        FontLoadListener listener = new FontLoadListener();
        // A single-thread executor; awaitTermination only returns true after shutdown, so the
        // assertion below expects the task to shut the executor down once loading finishes.
        java.util.concurrent.ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>());
        TaskRunnable task = new TaskRunnable(1);
        task.target = request;
        task.callback = listener;
        task.resource = executor;
        task.run();
        assertTrue(executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS));
        return listener;
    }

    @Test
    public void emojiFontLoadReportsToTheListener() throws Exception {
        // With no provider registered, loading fails with the unavailable-provider message.
        assertEquals("EmojiCompat font provider not available on this device.", loadEmojiFont().failure.getMessage());
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "fonts.test";
        info.packageName = context.getPackageName();
        info.name = FontsProvider.class.getName();
        info.applicationInfo = context.getApplicationInfo();
        // The provider's application is flagged as a system app and the provider answers the emoji
        // font load action, which lets the loader discover it.
        info.applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(context.getPackageManager());
        pm.addOrUpdateProvider(info);
        pm.addIntentFilterForProvider(new android.content.ComponentName(info.packageName, info.name), new android.content.IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        Robolectric.setupContentProvider(FontsProvider.class, "fonts.test");
        FontLoadListener listener = loadEmojiFont();
        // With result code 1 the fetch fails, the code appears in the message and nothing is
        // loaded; with code 0 a config is delivered and no failure is reported.
        assertEquals("fetchFonts result is not OK. (1)", listener.failure.getMessage());
        assertEquals(null, listener.loaded);
        FontsProvider.resultCode = 0;
        listener = loadEmojiFont();
        assertEquals(null, listener.failure);
        assertTrue(listener.loaded instanceof EmojiCompatConfig);
    }

    @Test
    public void dispatchTask21SavesStateIntoABundleOrNull() {
        StateOwner owner = new StateOwner();
        DispatchTask provider = new DispatchTask(21);
        provider.payload = owner;
        // Case 21 returns null while the owner has no state controller, and also while the
        // controller holds no value. Once the value is a Bundle, its contents come back.
        assertEquals(null, provider.invoke());
        owner.stateController = new ImeViewHolder(0);
        assertEquals(null, provider.invoke());
        android.os.Bundle saved = new android.os.Bundle();
        saved.putString("k", "v");
        owner.stateController.value = saved;
        assertEquals("v", ((android.os.Bundle) provider.invoke()).getString("k"));
    }

    @Test
    public void dispatchTask22AddsALifecycleObserverBoundToTheHost() {
        LifecycleTracker tracker = new LifecycleTracker();
        // The host lambda is a LifecycleComponent that returns the tracker. Case 22 returns Unit
        // and adds an observer whose owner is that host.
        LifecycleComponent host = () -> tracker;
        DispatchTask task = new DispatchTask(22);
        task.payload = host;
        assertEquals(kotlin.Unit.INSTANCE, task.invoke());
        LifecycleTask observer = (LifecycleTask) tracker.observers.get(0);
        assertEquals(host, observer.owner);
    }

    @Test
    public void dispatchRunnable9RegistersThePowerManagerWithTheProcessLifecycle() {
        // The shared lifecycle is already started before the manager exists. The constructor
        // begins in the background, and after the looper is idled its registration has caught up
        // with the started state; ON_STOP then flips it back without idling.
        ProcessLifecycle.instance.registry.handleEvent(LifecycleEvent.ON_START);
        PowerStateManager manager = new PowerStateManager(context);
        assertTrue(manager.inBackground);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((PowerProfile) manager.profile.source.getValue()).inBackground);
        ProcessLifecycle.instance.registry.handleEvent(LifecycleEvent.ON_STOP);
        assertTrue(manager.inBackground);
    }
}
