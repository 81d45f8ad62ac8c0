// Stands in for Compose's snapshot global write observers: the list and its lock.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static final List listeners = new CopyOnWriteArrayList();

    // An observer registry instance: the registered (target, spec, update, release) entries.
    public final List<Object[]> registrations = new CopyOnWriteArrayList<>();

    public void register(ObservedTarget target, ObserveSpec spec, SyncCallback onUpdate, Callback onRelease) {
        registrations.add(new Object[] {target, spec, onUpdate, onRelease});
    }
}
