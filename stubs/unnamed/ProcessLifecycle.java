// Stands in for androidx.lifecycle's ProcessLifecycleOwner: the process registry and its started/resumed counters.
package unnamed;

public final class ProcessLifecycle implements LifecycleSource {
    public static final ProcessLifecycle instance = new ProcessLifecycle();
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
