// Stands in for Compose foundation's Row measure policy.
package unnamed;

public final class RowSupport {
    private RowSupport() {
    }

    public static MeasurePolicyValue rowMeasurePolicy(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new MeasurePolicyValue("Row", arrangement, verticalAlignment);
    }
}
