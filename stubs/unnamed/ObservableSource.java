package unnamed;
// Stands in for a library observable source: its listener registry and current subscription.

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for an observable source: its listener registry and the current subscription. */
public final class ObservableSource {
    public final ListenerRegistry registry;
    public final AtomicReference<Object> subscriptionRef = new AtomicReference<>();

    public ObservableSource(ListenerRegistry registry) {
        this.registry = registry;
    }
}
