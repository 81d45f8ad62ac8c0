// Stands in for AndroidX's LifecycleOwner as DispatchTask case 22 uses it.
package unnamed;

public interface LifecycleHost {
    LifecycleTracker lifecycle();
}
