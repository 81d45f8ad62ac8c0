// Stands in for kotlin.jvm.internal.Ref.BooleanRef.
package unnamed;

public final class FlowTracker {
    public boolean flag;
}
