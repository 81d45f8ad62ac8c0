package unnamed;

/** The handle a subscription entry keeps of its subscriber. */
public final class SubscriberHandle {
    public final Subscriber subscriber;

    public SubscriberHandle(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
