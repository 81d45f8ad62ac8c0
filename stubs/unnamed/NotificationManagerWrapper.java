package unnamed;
// Stands in for androidx.core's NotificationManagerCompat: the platform NotificationManager it wraps.
public final class NotificationManagerWrapper {
    public final android.app.NotificationManager manager;

    public NotificationManagerWrapper(android.app.NotificationManager manager) {
        this.manager = manager;
    }
}
