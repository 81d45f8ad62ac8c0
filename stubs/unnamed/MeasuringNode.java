package unnamed;

/** Stand-in for Compose UI's LayoutModifierNode as the graphics-layer node implements it. */
public interface MeasuringNode {
    MeasureOutcome measureLayout(MeasureContext context, MeasurableChild child, long constraints);
}
