package unnamed;

/** The handle a subscription entry keeps for its subscriber. */
public final class SubscriberHandle {
}
