package unnamed;

/** Stand-in for a registration handle: the source and the registry it was made in. */
public final class Subscription {
    public final ObservableSource source;
    public final ListenerRegistry registry;

    public Subscription(ObservableSource source, ListenerRegistry registry) {
        this.source = source;
        this.registry = registry;
    }
}
