package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy (also met as iq.a). */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy measurePolicy(Arrangement arrangement, Alignment horizontalAlignment, Composer composer, int changed) {
        return new MeasurePolicy("Column", arrangement, horizontalAlignment);
    }
}
