package unnamed;

/** Stand-in for Compose foundation's RowMeasurePolicy (also met as jo1). */
public final class RowPolicy extends MeasurePolicy {
    public RowPolicy(Arrangement arrangement, Alignment alignment) {
        super("Row", arrangement, alignment);
    }
}
