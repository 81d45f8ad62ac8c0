// Stands in for Compose runtime's SnapshotStateObserver: observed scopes, the notifying guard, drainChanges.
package unnamed;

public abstract class SnapshotObserver {
    public final Object lock = new Object();
    public boolean isNotifying;
    public ImeRequestQueue observedScopes = new ImeRequestQueue();

    public abstract boolean drainChanges();
}
