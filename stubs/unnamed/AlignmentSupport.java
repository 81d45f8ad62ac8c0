package unnamed;

/** Stand-in for Compose UI's alignment-line lookup in a coordinator's measure result. */
public final class AlignmentSupport {
    public static int calculate(LayoutCoordinator coordinator, AlignmentKey key) {
        MeasureOutcome result = coordinator.measureResult();
        Object value = result == null || result.alignmentLines == null ? null : result.alignmentLines.get(key);
        return value == null ? Integer.MIN_VALUE : (Integer) value;
    }
}
