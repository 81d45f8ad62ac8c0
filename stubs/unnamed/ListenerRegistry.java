// Stands in for Compose's snapshot global write observers: the list and its lock.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static final List listeners = new CopyOnWriteArrayList();

    private ListenerRegistry() {
    }
}
