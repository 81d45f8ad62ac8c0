package unnamed;

/** The owner of a subscription store. */
public final class SubscriptionHost {
    public final SubscriptionStore store = new SubscriptionStore();
}
