package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy (also met as io1.a). */
public final class RowSupport {
    private RowSupport() {
    }

    public static RowPolicy rowMeasurePolicy(Arrangement arrangement, Alignment verticalAlignment, Composer composer, int changed) {
        return new RowPolicy(arrangement, verticalAlignment);
    }
}
