// Stands in for AndroidX's Lifecycle as an observer list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleTracker {
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
