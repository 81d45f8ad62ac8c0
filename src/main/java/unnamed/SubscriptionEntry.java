package unnamed;

/** One subscription: its key and the subscriber's handle. */
public final class SubscriptionEntry {
    public Object key;
    public SubscriberHandle handle;
}
