/*
 * Builds a new tagged policy on each call and ignores the composer and flags, where Compose
 * remembers the policy.
 */
package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy. */
public final class ColumnLayout {
    public static MeasurePolicyValue measurePolicy(Object arrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new MeasurePolicyValue("Column", arrangement, horizontalAlignment);
    }
}
