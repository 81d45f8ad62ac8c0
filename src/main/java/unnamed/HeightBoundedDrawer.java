/*
 * Measures one child with its height range widened by twice the padding, then lays it out at the
 * child's width and at the parent's maximum height. Placement is handled by a
 * HeightBoundedPlacement block that carries the measured child and the padding. It only works with
 * a bounded height: otherwise Errors.fail is called and null is returned.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class HeightBoundedDrawer implements ComposeLambda3
{
    public float padding;

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3)
    {
        float padding = this.padding;
        MeasureContext measureScope = (MeasureContext) obj;
        MeasurableChild drawScope = (MeasurableChild) obj2;
        PackedPosition constraints = (PackedPosition) obj3;
        long packed = constraints.value;
        // Needs bounded height constraints. Otherwise Errors.fail is called and null is returned.
        if (PackedPosition.hasBoundedHeight(packed))
        {
            // For example, padding 4 gives roundToPx(8.0). If that is 8 px, minimum 10 and maximum
            // 100 become 18 and 108 for the child.
            int extra = measureScope.roundToPx(2.0F * padding);
            long inner = constraints.value;
            TargetDrawable placeable = drawScope.measure(PackedPosition.copy(inner,
                    0,
                    0,
                    PackedPosition.minHeight(inner) + extra, PackedPosition.maxHeight(packed) + extra, 3));
            int width = placeable.width;
            // The reported height is the unwidened maximum, so the child may be taller than the
            // layout by the extra pixels.
            int height = PackedPosition.maxHeight(packed);
            HeightBoundedPlacement block = new HeightBoundedPlacement(0);
            block.placeable = placeable;
            block.padding = padding;
            // Orders the block's field writes before it is handed to layout.
            VarHandle.storeStoreFence();
            return measureScope.layout(width, height, EmptyMapHolder.EMPTY, block);
        }
        Errors.fail("height should be bounded");
        return null;
    }
}
