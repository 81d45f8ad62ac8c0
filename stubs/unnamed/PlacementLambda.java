package unnamed;

/** Stand-in for compiled Compose placement blocks picked by kind; 6 places the child at (0, 0) with the node's layer block. */
public final class PlacementLambda implements Action {
    public final TargetDrawable placeable;
    public final BlockGraphicsLayerModifier node;

    public PlacementLambda(int kind, TargetDrawable placeable, BlockGraphicsLayerModifier node) {
        this.placeable = placeable;
        this.node = node;
    }

    @Override
    public Object invoke(Object scope) {
        ((BaseDrawable) scope).applyMirror(placeable);
        placeable.placeAt(OffsetMath.add(0L, placeable.offsetCorrection), 0f, node.block);
        return kotlin.Unit.INSTANCE;
    }
}
