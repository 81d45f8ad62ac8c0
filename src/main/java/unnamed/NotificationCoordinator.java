package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** The watch's message notifications: entries queued per peer, one notification per peer showing them. */
public final class NotificationCoordinator {
    public final Context context;
    public final NotificationManagerWrapper notifications;
    public final ConcurrentHashMap pendingByPeer = new ConcurrentHashMap();

    public NotificationCoordinator(Context context) {
        this.context = context;
        this.notifications = new NotificationManagerWrapper(context.getSystemService(NotificationManager.class));
    }

    /** Posts (or replaces) the peer's notification: its last entry's sender and text, and how many are waiting. */
    public void showNotification(String peerId) {
        List entries = (List) pendingByPeer.get(peerId);
        if (entries == null || entries.isEmpty()) {
            return;
        }
        NotificationEntry last = (NotificationEntry) entries.get(entries.size() - 1);
        Notification notification = new Notification.Builder(context, com.bitchat.watch.service.WearMeshForegroundService.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(last.sender)
                .setContentText(last.text)
                .setNumber(entries.size())
                .setWhen(last.timestamp)
                .build();
        notifications.manager.notify(peerId, peerId.hashCode(), notification);
    }
}
