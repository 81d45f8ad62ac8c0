// Stands in for an AndroidX lifecycle observer bound to its owner (kind picks the merged role).
package unnamed;

public final class LifecycleTask {
    public final int kind;
    public Object owner;

    public LifecycleTask(int kind) {
        this.kind = kind;
    }
}
