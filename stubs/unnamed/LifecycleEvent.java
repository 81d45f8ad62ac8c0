package unnamed;
// Stands in for androidx.lifecycle's Lifecycle.Event.

/** Stand-in for androidx.lifecycle's Lifecycle.Event under its renamed name: its constants, in its order. */
public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
