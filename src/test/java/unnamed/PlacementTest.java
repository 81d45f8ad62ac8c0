/*
 * Checks BaseDrawable's static placement helpers against a fixed-size scope from scope() and a
 * TargetDrawable from child(), reading back placedAt. placedAt packs x into the upper 32 bits and
 * y into the lower. In right to left, relative placement mirrors x across the scope width to width
 * minus child width minus x. LayoutAction applies one of these helpers, chosen by its kind.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** BaseDrawable's placement helpers, mirrored in right to left. */
public class PlacementTest {
    static BaseDrawable scope(LayoutDirection direction, int width) {
        return new BaseDrawable() {
            public LayoutDirection getDirection() {
                return direction;
            }

            public int getLength() {
                return width;
            }

            public float density() {
                return 1f;
            }

            public float fontScale() {
                return 1f;
            }
        };
    }

    static TargetDrawable child(int width, long offset) {
        TargetDrawable child = new TargetDrawable();
        child.width = width;
        child.offsetCorrection = offset;
        return child;
    }

    @Test
    public void placeRelativeMirrorsOnlyInRightToLeft() {
        TargetDrawable child = child(100, 0L);
        BaseDrawable.drawWithOffset(scope(LayoutDirection.Rtl, 300), child, 10, 5);
        // 300 - 100 - 10 = 190, and y stays 5.
        assertEquals((190L << 32) | 5, child.placedAt);
        BaseDrawable.drawWithOffset(scope(LayoutDirection.Ltr, 300), child, 10, 5);
        assertEquals((10L << 32) | 5, child.placedAt);
        BaseDrawable.drawWithOffset(scope(LayoutDirection.Rtl, 0), child, 10, 5);
        // A zero-width scope leaves x unmirrored.
        assertEquals((10L << 32) | 5, child.placedAt);
        BaseDrawable.drawWithOffsetTinted(scope(LayoutDirection.Rtl, 300), child, 0, 0);
        // Position 0 mirrors to 300 - 100 = 200, and the default layer block is attached.
        assertEquals(200L << 32, child.placedAt);
        assertSame(LayerBlock.DEFAULT, child.layer);
    }

    @Test
    public void placeAddsTheOffsetAndTellsMotionPlaceables() {
        MotionReferencePlacementDelegate child = new MotionReferencePlacementDelegate();
        child.offsetCorrection = (2L << 32) | 3;
        BaseDrawable scope = scope(LayoutDirection.Rtl, 300);
        scope.mirrored = true;
        // The offset correction (2, 3) is added to (3, -1), giving (5, 2) with no mirroring, and
        // the motion-frame flag is set.
        BaseDrawable.drawAt(scope, child, 3, -1);
        assertEquals((5L << 32) | 2, child.placedAt);
        assertTrue(child.placedUnderMotionFrameOfReference);
        GraphicsLayer layer = new GraphicsLayer() { };
        // Placed at the origin plus the offset (2, 3), with the given layer stored.
        BaseDrawable.drawWithColor(scope, child, layer);
        assertEquals((2L << 32) | 3, child.placedAt);
        assertSame(layer, child.layer);
    }

    @Test
    public void layoutActionPicksRelativeOrAbsolutePlacementByKind() {
        BaseDrawable rtl = scope(LayoutDirection.Rtl, 300);
        // In right to left, kinds 0, 1, 2, 5, 7 and 9 mirror x to 200, while kinds 3, 4, 6 and 8
        // place at x 0.
        long[] expected = {200, 200, 200, 0, 0, 200, 0, 200, 0, 200};
        for (int kind = 0; kind < expected.length; kind++) {
            LayoutAction action = new LayoutAction(kind);
            action.target = child(100, 0L);
            assertSame(kotlin.Unit.INSTANCE, action.invoke(rtl));
            assertEquals("kind " + kind, expected[kind] << 32, action.target.placedAt);
        }
        LayoutAction inline = new LayoutAction(2);
        inline.target = child(100, 7L);
        inline.invoke(scope(LayoutDirection.Ltr, 300));
        // The offset correction 7 packs x 0 and y 7. Kind 2 adds it in left to right, so the child
        // lands at x 0, y 7.
        assertEquals(7L, inline.target.placedAt);
    }
}
