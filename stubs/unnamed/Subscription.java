package unnamed;

/** Stand-in for a registration handle, made from a source and its registry. */
public final class Subscription {
    public Subscription(ObservableSource source, ListenerRegistry registry) {
    }
}
