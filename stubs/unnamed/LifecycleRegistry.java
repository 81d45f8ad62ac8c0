// Stands in for androidx.lifecycle's LifecycleRegistry: the current state, observers brought up to it, events handed on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry {
    public final LifecycleSource owner;
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    private final List<LifecycleEventListener> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleSource owner) {
        this.owner = owner;
    }

    /** Adds the observer and sends it the up events from CREATED to the current state. */
    public void addObserver(LifecycleEventListener observer) {
        observers.add(observer);
        LifecycleEvent[] up = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};
        for (int i = 0; i < up.length && currentState.compareTo(stateAfter(up[i])) >= 0; i++) {
            observer.onLifecycleEvent(owner, up[i]);
        }
    }

    /**
     * Unlike androidx's LifecycleRegistry, this sends the event to observers even when the state
     * does not change, and it has no main-thread check.
     */
    public void handleEvent(LifecycleEvent event) {
        currentState = stateAfter(event);
        for (LifecycleEventListener observer : new ArrayList<>(observers)) {
            observer.onLifecycleEvent(owner, event);
        }
    }

    private static LifecycleState stateAfter(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            case ON_DESTROY:
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalArgumentException(event + " has no state");
        }
    }
}
