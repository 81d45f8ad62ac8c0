package unnamed;

/** Stand-in for Compose UI's NodeCoordinator: the measure and place bookkeeping of one step of a layout node's chain. */
public abstract class LayoutCoordinator extends PlaceableNode implements MeasureContext, MeasurableChild {
    public final LayoutNode ownerNode;
    public final LayoutNode layoutNode;
    public LayoutCoordinator wrapped;
    public long size;
    public long position;
    public boolean placingForAlignment;
    public boolean layerValid;
    public LayerShape lastShape;
    public boolean lastClip;
    MeasureOutcome measureResult;

    public LayoutCoordinator(LayoutNode layoutNode) {
        this.ownerNode = layoutNode;
        this.layoutNode = layoutNode;
    }

    public void ensureModifierNode() {
    }

    public abstract DelegateBase getModifierNode();

    public abstract UiNode getModifierElement();

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract void drawContent(DrawCanvas canvas, GraphicsLayer layer);

    public abstract void placeAt(long position, float zIndex, LayerBlock layerBlock);

    public abstract int calculateAlignmentLine(AlignmentKey key);

    public final void draw(DrawCanvas canvas, GraphicsLayer layer) {
        drawContent(canvas, layer);
    }

    /**
     * The constraints are dropped in this stub. Compose's Placeable keeps the measurement
     * constraints it is given.
     */
    public final void setConstraints(long constraints) {
    }

    public final void setMeasureResult(MeasureOutcome result) {
        measureResult = result;
        width = result.width;
        height = result.height;
        size = (long) result.width << 32 | (result.height & 0xFFFFFFFFL);
    }

    public final MeasureOutcome measureResult() {
        return measureResult;
    }

    /** Layout-aware modifier callbacks; the stand-in chain has none. */
    public void onMeasured() {
    }

    public void onPlaced() {
    }

    /**
     * This only stores the position, z-index and layer block. Compose's NodeCoordinator.placeSelf
     * also updates the graphics layer and invalidates the placement.
     */
    public final void placeSelf(long position, float zIndex, LayerBlock layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layer = layerBlock;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutNode.layoutDirection;
    }

    @Override
    public DensityInfo getDensity() {
        return layoutNode.density;
    }
}
