package unnamed;

/** Stand-in for a modifier node that observes a source while attached: its lock, callbacks and subscription. */
public class ObserverNode {
    public boolean active;
    public SyncLock lock;
    public Callback onUpdate;
    public Callback onRelease;
    public Subscription subscription;

    public boolean isActive() {
        return active;
    }
}
