/*
 * A layout coordinator that lets a MeasuringModifier measure, place and answer intrinsic size
 * queries around the wrapped coordinator. Every intrinsic query and measure call passes this node
 * and wrapped to the modifier. placeAt places this node, then runs placeChildren on the measure
 * result while the wrapped node carries a copy of placementFlag. A ModifierDelegate is made at
 * once when the outer node has a lookahead, or later by ensureModifierNode, and alignment lines
 * are read from it when it exists. When layout bounds display is on, drawContent outlines this
 * node if its size or offset differs from the wrapped node's.
 */
package unnamed;

import android.graphics.Paint;

public final class LayoutBoundsNode extends LayoutCoordinator {

    public static final PaintWrapper BOUNDS_PAINT;
    public MeasuringModifier layoutNode;

    public ModifierDelegate modifierNode;

    public LayoutBoundsNode(LayoutNode outerMeasurablePlaceable, MeasuringModifier layoutNode) {
        super(outerMeasurablePlaceable);
        this.layoutNode = layoutNode;
        ModifierDelegate delegate;
        if (outerMeasurablePlaceable.lookahead != null) {
            delegate = new ModifierDelegate(this);
        } else {
            delegate = null;
        }
        this.modifierNode = delegate;
        // A modifier whose delegate node has flag 512 set goes to Failures.unsupported, the same
        // rule updateLayoutNode applies.
        boolean hasLime = (((UiNode) layoutNode).delegateNode.kindFlags & 512) != 0;
        if (hasLime) {
            Failures.unsupported();
            throw new NullPointerException();
        }
    }

    @Override
    public void ensureModifierNode() {
        if (modifierNode == null) {
            modifierNode = new ModifierDelegate(this);
        }
    }

    @Override
    public DelegateBase getModifierNode() {
        return modifierNode;
    }

    @Override
    public UiNode getModifierElement() {
        return ((UiNode) layoutNode).delegateNode;
    }


    @Override
    public int minIntrinsicWidth(int i) {
        MeasuringModifier modifier = layoutNode;
        return modifier.minIntrinsicWidth(this, wrapped, i);
    }


    @Override
    public int minIntrinsicHeight(int i) {
        MeasuringModifier modifier = layoutNode;
        return modifier.minIntrinsicHeight(this, wrapped, i);
    }


    @Override
    public int maxIntrinsicHeight(int i) {
        MeasuringModifier modifier = layoutNode;
        return modifier.maxIntrinsicHeight(this, wrapped, i);
    }

    @Override
    public void drawContent(DrawCanvas canvas, GraphicsLayer layer) {
        wrapped.draw(canvas, layer);
        // Wrapped content is drawn first so the outline lands on top, and the outline appears only
        // while showing layout bounds is on.
        if (((SemanticsHost) OwnerLookup.requireOwner(ownerNode)).getShowLayoutBounds()) {
            LayoutCoordinator wrappedCoordinator = wrapped;
            if (wrappedCoordinator == null) {
                return;
            }
            // size packs the width in the high 32 bits and the height in the low 32, and the
            // rectangle is inset by half a pixel for the 1-pixel stroke. For example, a 100x40
            // size gives a rectangle from (0.5, 0.5) to (99.5, 39.5).
            if (!IntSizes.equal(size, wrappedCoordinator.size) || !IntOffsets.equal(wrappedCoordinator.position, 0L)) {
                long measured = size;
                canvas.drawRect(0.5f, 0.5f, ((int) (measured >> 32)) - 0.5f, ((int) (measured & 4294967295L)) - 0.5f, BOUNDS_PAINT);
            }
        }
    }

    @Override
    public TargetDrawable measure(long j) {
        // Constraints are stored before the modifier measures, onMeasured runs after the result is
        // set, and this node itself is returned as the placeable.
        setConstraints(j);
        MeasuringModifier layoutNode = this.layoutNode;
        setMeasureResult(layoutNode.measure(this, wrapped, j));
        onMeasured();
        return this;
    }

    @Override
    public void placeAt(long j, float f, LayerBlock layerBlock) {
        placeSelf(j, f, layerBlock);
        // During placement done only for alignment, onPlaced is skipped and the children are not
        // placed.
        if (placingForAlignment) {
            return;
        }
        onPlaced();
        PlaceableNode wrappedNode = wrapped;
        // The flag is copied to the wrapped node only while placeChildren runs, and is cleared
        // afterward.
        wrappedNode.placementFlag = placementFlag;
        measureResult().placeChildren();
        wrappedNode.placementFlag = false;
    }


    @Override
    public int maxIntrinsicWidth(int i) {
        MeasuringModifier modifier = layoutNode;
        return modifier.maxIntrinsicWidth(this, wrapped, i);
    }


    @Override
    public int calculateAlignmentLine(AlignmentKey alignmentKey) {
        // With a delegate, the value comes only from its alignment table, and a missing key gives
        // Integer.MIN_VALUE; without a delegate, AlignmentSupport.calculate is used.
        DelegateBase delegate = modifierNode;
        if (delegate != null) {
            AlignmentTable alignmentLines = delegate.alignmentLines;
            int pos = alignmentLines.indexOf(alignmentKey);
            if (pos >= 0) {
                return alignmentLines.values[pos];
            }

            return Integer.MIN_VALUE;
        }
        return AlignmentSupport.calculate(this, alignmentKey);
    }

    public final void updateLayoutNode(MeasuringModifier layoutNode) {
        // A different modifier with flag 512 goes to Failures.unsupported and the old modifier is
        // kept; an equal modifier is always stored.
        if (!layoutNode.equals(this.layoutNode) && (((UiNode) layoutNode).delegateNode.kindFlags & 512) != 0) {
            Failures.unsupported();
            return;
        }
        this.layoutNode = layoutNode;
    }

    static {
        // A single paint shared by every instance, set to the highlight color with a stroke width
        // of 1.
        PaintWrapper paint = ChannelFactory.createPaint();
        PaintWrapper layoutPaint = paint;
        paint.setColor(Palette.HIGHLIGHT);
        ((Paint) layoutPaint.nativePaint).setStrokeWidth(1.0F);
        layoutPaint.setStyle(1);

        BOUNDS_PAINT = layoutPaint;
    }
}
