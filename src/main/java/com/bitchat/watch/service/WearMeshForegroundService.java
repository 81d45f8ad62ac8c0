package com.bitchat.watch.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.bitchat.android.favorites.FavoritesPersistenceService;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.ChatSession;
import unnamed.Checks;
import unnamed.EncryptionService;
import unnamed.NotificationCoordinator;
import unnamed.PowerStateManager;
import unnamed.ProcessLifecycle;
import unnamed.StateMachineLambda;
import unnamed.WearPeerIdentityState;

/** Keeps the watch's mesh running in the foreground. */
public class WearMeshForegroundService extends Service {
    public static final int FOREGROUND_ID = 1;
    public static final String CHANNEL_ID = "mesh";

    /** The watch's mesh service, created and started in onCreate. */
    public EncryptionService mesh;
    public NotificationCoordinator notificationCoordinator;
    public PowerStateManager powerManager;
    public final CoroutineScope scope = Checks.newScope(Dispatchers.getDefault().plus(JobKt.Job(null)));

    @Override
    public void onCreate() {
        super.onCreate();
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Mesh", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("Mesh running")
                .setOngoing(true)
                .build();
        startForeground(FOREGROUND_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        notificationCoordinator = new NotificationCoordinator(this);
        mesh = new EncryptionService(this);
        EncryptionService.instance = mesh;
        // The stored favourites, and the verified fingerprints in the mesh identity's secure prefs.
        FavoritesPersistenceService.Companion.getShared().initialize(this);
        WearPeerIdentityState.initialize(mesh.cryptoProvider.getEngine().identityManager);
        // The chat side the screens read: own nickname, the mesh's peers and sessions.
        ChatSession.current = new ChatSession(mesh.cryptoProvider.getSessionManager(), mesh.nickname);
        ChatSession.current.messaging = mesh.services;
        ChatSession.current.senderPeerId = mesh.peerId;
        ChatSession.current.mesh = mesh;
        // The process lifecycle follows the app's activities, so the power manager hears them start and stop.
        ProcessLifecycle.instance.attach(this);
        powerManager = PowerStateManager.cache.getInstance(this);
        // Collects the mesh's messages into onMessage (StateMachineLambda.kt's serviceStep).
        Checks.launch(scope, null, null, new StateMachineLambda(this, null, 17), 3);
    }

    @Override
    public void onDestroy() {
        // The BLE link goes down with the service: the GATT server closes, the scan stops, the client links close.
        mesh.services.connectionManager.connectionManager.stop();
        // The handshake sweep's thread goes too; the next onCreate builds a new one.
        mesh.cryptoProvider.getSessionManager().sweeper.shutdown();
        JobKt.cancel(scope.getCoroutineContext(), null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
