package unnamed;

/** Stand-in for Compose UI's LayoutModifierNode as its coordinator calls it. */
public interface MeasuringModifier {
    MeasureOutcome measure(LayoutCoordinator scope, LayoutCoordinator measurable, long constraints);

    /**
     * Compose's LayoutModifierNode has default intrinsics; these are abstract.
     */
    int minIntrinsicWidth(LayoutCoordinator scope, LayoutCoordinator measurable, int height);

    int maxIntrinsicWidth(LayoutCoordinator scope, LayoutCoordinator measurable, int height);

    int minIntrinsicHeight(LayoutCoordinator scope, LayoutCoordinator measurable, int width);

    int maxIntrinsicHeight(LayoutCoordinator scope, LayoutCoordinator measurable, int width);
}
