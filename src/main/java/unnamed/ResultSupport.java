package unnamed;

/** Helpers of the subscription entries. */
public final class ResultSupport {
    public static SubscriberHandle handleOf(Subscriber subscriber) {
        return new SubscriberHandle();
    }
}
