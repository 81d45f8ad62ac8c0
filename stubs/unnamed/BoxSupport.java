// Stands in for Compose foundation's Box measure policy.
package unnamed;

public final class BoxSupport {
    public static MeasurePolicyValue boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicyValue("Box", alignment, propagateMinConstraints);
    }
}
