/*
 * Wraps a fixed-size innermost coordinator in a LayoutBoundsNode driven by a SizeModifier, and
 * checks that measuring, intrinsics, alignment lines, placement and bounds drawing all go through
 * the modifier. Sizes are packed longs with the width in the high 32 bits and the height in the
 * low 32, so (40L << 32) | 20 means 40 by 20. A modifier whose kindFlags is 512 is rejected both
 * by the constructor and by updateLayoutNode. modifierNode stays null unless the LayoutNode has a
 * lookahead.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LayoutBoundsNode, the layout-modifier coordinator. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBoundsNodeTest {
    /**
     * Only this instance is reported by the modifier; a new AlignmentKey gets Integer.MIN_VALUE
     * from the outer node.
     */
    static final AlignmentKey BASELINE = new AlignmentKey();

    static final class SizeModifier extends UiNode implements MeasuringModifier {
        final List<Object> placed = new ArrayList<>();

        public MeasureOutcome measure(LayoutCoordinator scope, LayoutCoordinator measurable, long c) {
            // Reports 40 by 20 with BASELINE at 15 whatever the constraints are; the placement
            // block records the placeable's getLength(), which the test expects to be the width
            // 40.
            return scope.layout(40, 20, Map.of(BASELINE, 15), (kotlin.jvm.functions.Function1<Object, Object>) s -> placed.add(((BaseDrawable) s).getLength()));
        }

        public int minIntrinsicWidth(LayoutCoordinator s, LayoutCoordinator m, int h) {
            return 1;
        }

        public int maxIntrinsicWidth(LayoutCoordinator s, LayoutCoordinator m, int h) {
            return 2;
        }

        public int minIntrinsicHeight(LayoutCoordinator s, LayoutCoordinator m, int w) {
            return 3;
        }

        public int maxIntrinsicHeight(LayoutCoordinator s, LayoutCoordinator m, int w) {
            // Depends on its argument so that passing it through shows: a width of 10 gives 14.
            return w + 4;
        }
    }

    /** The innermost coordinator: draws nothing. */
    static LayoutCoordinator innermost(LayoutNode node, long size) {
        LayoutCoordinator c = new LayoutCoordinator(node) {
            public DelegateBase getModifierNode() { return null; }
            public UiNode getModifierElement() { return null; }
            public int minIntrinsicWidth(int h) { return 0; }
            public int maxIntrinsicWidth(int h) { return 0; }
            public int minIntrinsicHeight(int w) { return 0; }
            public int maxIntrinsicHeight(int w) { return 0; }
            public void drawContent(DrawCanvas canvas, GraphicsLayer layer) { }
            // Returns itself and keeps the preset size; the wrapped size starts at 30 by 20, so it
            // differs from the outer 40 by 20 until the test copies it.
            public TargetDrawable measure(long c) { return this; }
            public void placeAt(long p, float z, LayerBlock b) { }
            public int calculateAlignmentLine(AlignmentKey k) { return Integer.MIN_VALUE; }
        };
        c.size = size;
        return c;
    }

    @Test
    public void measuresPlacesAndOutlinesThroughItsModifier() {
        LayoutNode node = new LayoutNode("Box");
        SemanticsHost owner = new SemanticsHost();
        node.owner = owner;
        node.density = new DensityImpl();
        SizeModifier modifier = new SizeModifier();
        LayoutBoundsNode outer = new LayoutBoundsNode(node, modifier);
        outer.wrapped = innermost(node, (30L << 32) | 20);

        // Packed constraints built from 0, 100, 0, 100; the modifier ignores them.
        long c = OffsetUtils.build(0, 100, 0, 100);
        assertSame(outer, outer.measure(c));
        assertEquals((40L << 32) | 20, outer.size);
        assertEquals(14, outer.maxIntrinsicHeight(10));
        assertEquals(15, outer.calculateAlignmentLine(BASELINE));
        assertEquals(Integer.MIN_VALUE, outer.calculateAlignmentLine(new AlignmentKey()));

        // Both flags are set first; placeAt stores position 7, runs the placement block once,
        // recording 40, and clears the wrapped coordinator's flag.
        outer.wrapped.placementFlag = true;
        outer.placementFlag = true;
        outer.placeAt(7L, 0f, null);
        assertEquals(7L, outer.position);
        assertEquals(List.of(40), modifier.placed);
        assertFalse(outer.wrapped.placementFlag);
        // With placingForAlignment set, a second placeAt does not run the placement block again,
        // so placed keeps one entry.
        outer.placingForAlignment = true;
        outer.placeAt(9L, 0f, null);
        assertEquals(1, modifier.placed.size());

        DrawCanvas canvas = new DrawCanvas();
        // Nothing is drawn until the owner's showLayoutBounds is switched on.
        outer.drawContent(canvas, null);
        assertTrue(canvas.rects.isEmpty());
        owner.showLayoutBounds = true;
        outer.drawContent(canvas, null);
        Object[] rect = canvas.rects.get(0);
        // The outline is inset half a pixel on each side of 40 by 20, from 0.5 to 39.5 across and
        // 0.5 to 19.5 down, with the shared stroke paint.
        assertArrayEquals(new Object[] {0.5f, 0.5f, 39.5f, 19.5f, LayoutBoundsNode.BOUNDS_PAINT}, rect);
        Paint paint = (Paint) LayoutBoundsNode.BOUNDS_PAINT.nativePaint;
        assertEquals(0xFF0000FF, paint.getColor());
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        // Once the wrapped coordinator matches the outer size, drawing adds no rectangle, so the
        // count stays at one.
        outer.wrapped.size = outer.size;
        outer.drawContent(canvas, null);
        assertEquals(1, canvas.rects.size());
    }

    @Test
    public void approachNodesAreNotSupported() {
        SizeModifier approach = new SizeModifier();
        approach.kindFlags = 512;
        LayoutNode node = new LayoutNode("Box");
        try {
            new LayoutBoundsNode(node, approach);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        LayoutBoundsNode coordinator = new LayoutBoundsNode(node, new SizeModifier());
        assertNull(coordinator.modifierNode);
        node.lookahead = new Object();
        assertNotNull(new LayoutBoundsNode(node, new SizeModifier()).modifierNode);
        try {
            coordinator.updateLayoutNode(approach);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        SizeModifier next = new SizeModifier();
        coordinator.updateLayoutNode(next);
        assertSame(next, coordinator.layoutNode);
    }
}
