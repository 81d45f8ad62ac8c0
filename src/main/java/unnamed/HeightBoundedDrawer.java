package unnamed;

import java.lang.invoke.VarHandle;

public final class HeightBoundedDrawer implements ComposeLambda3
{
    public float padding;

    @Override
    public final Object c(final Object obj, final Object obj2, final Object obj3)
    {
        float padding = this.padding;
        jy0 measureScope = (jy0) obj;
        cy0 drawScope = (cy0) obj2;
        PackedPosition constraints = (PackedPosition) obj3;
        long packed = constraints.a;
        // Needs bounded height constraints. Otherwise Errors.s is called and null is returned.
        if (PackedPosition.d(packed))
        {
            // extra is twice the padding in pixels and is added to the max width and max height.
            // With extra 10, a height bound of 100 becomes 110.
            int extra = measureScope.M(2.0F * padding);
            long inner = constraints.a;
            td1 placeable = drawScope.e(PackedPosition.b(inner,
                    0,
                    0,
                    PackedPosition.j(inner) + extra, PackedPosition.h(packed) + extra, 3));
            int width = placeable.c0();
            // The result takes the child's width but keeps the original height bound.
            int height = PackedPosition.h(packed);
            aq1 block = new aq1(0);
            block.f = placeable;
            block.e = padding;
            // Orders the block's field writes before it is handed to b0.
            VarHandle.storeStoreFence();
            return measureScope.b0(width, height, EmptyMapHolder.d, block);
        }
        Errors.s("height should be bounded");
        return null;
    }
}
