package unnamed;

/** Stand-in for androidx.lifecycle's LifecycleEventObserver under its renamed name. */
public interface LifecycleEventListener {
    void onLifecycleEvent(LifecycleSource source, LifecycleEvent event);
}
