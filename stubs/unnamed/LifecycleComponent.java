// Stands in for an AndroidX component that owns a lifecycle.
package unnamed;

public interface LifecycleComponent extends LifecycleHost {
}
