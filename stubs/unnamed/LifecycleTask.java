// Stands in for an AndroidX lifecycle observer bound to its owner.
package unnamed;

public final class LifecycleTask {
    public Object owner;

    public LifecycleTask(int kind) {
    }
}
