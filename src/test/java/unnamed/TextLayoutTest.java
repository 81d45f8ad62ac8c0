/*
 * Checks LayoutScaler, which raises a constraint's minimum height to fit a line count, and
 * MultiParagraphLayoutCache, which keeps its paragraph and result until density, direction, or
 * text and style change. OffsetUtils.build packs constraints as minimum width, maximum width,
 * minimum height, maximum height.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** LayoutScaler (min-lines height) and MultiParagraphLayoutCache over the stand-in text measurer. */
public class TextLayoutTest {
    /**
     * Serves as the maximum height of an unbounded constraint.
     */
    static final int INF = PackedPosition.INFINITY;

    static DensityImpl density(float d, float fontScale) {
        DensityImpl density = new DensityImpl();
        density.density = d;
        density.fontScale = fontScale;
        return density;
    }

    static TextStyleValue style(float fontSize) {
        TextStyleValue style = new TextStyleValue();
        style.fontSize = fontSize;
        return style;
    }

    @Test
    public void minLinesRaisesTheMinimumHeightWithinTheMaximum() {
        // 16 sp at density 1: one line 20 px, two lines 40 px.
        LayoutScaler scaler = NodeSupport.scalerFor(null, LayoutDirection.Ltr, style(16f), density(1f, 1f), null);
        long c = OffsetUtils.build(0, 100, 5, 200);
        // Three lines need 3 x 20 = 60 px, above the minimum of 5 and under the maximum of 200.
        assertEquals(OffsetUtils.build(0, 100, 60, 200), scaler.applyMinLines(3, c));
        assertEquals(20f, scaler.firstLineHeight, 0f);
        // One line returns the constraints untouched, minimum 5, though a line is 20 px tall.
        assertEquals(c, scaler.applyMinLines(1, c));
        // Zero lines sets the minimum height to 0 instead of keeping 5.
        assertEquals(OffsetUtils.build(0, 100, 0, 200), scaler.applyMinLines(0, c));
        // Thirty lines would need 600 px, so the minimum stops at the 200 px maximum.
        assertEquals(OffsetUtils.build(0, 100, 200, 200), scaler.applyMinLines(30, c));
        // Equal style and density give back the same instance.
        assertSame(scaler, NodeSupport.scalerFor(null, LayoutDirection.Ltr, style(16f), density(1f, 1f), null));
    }

    @Test
    public void layoutCacheKeepsResultsUntilInputsChange() {
        MultiParagraphLayoutCache cache = new MultiParagraphLayoutCache(new AnnotatedText("Hello"), style(14f), null, 1, true, Integer.MAX_VALUE, 1, null);
        assertEquals("MultiParagraphLayoutCache(textLayoutResult=null, lastDensity=InlineDensity.Unspecified, history=0, constraints=null)", cache.toString());
        cache.setDensity(density(1f, 1f));
        assertEquals(0L, cache.history);
        // 5 characters of 7 px fit in 100 px: one line of 17.5 px, rounded up.
        assertEquals(18, cache.computeHeight(100, LayoutDirection.Ltr));
        cache.paragraph = null;
        cache.placeholders = null;
        // The height still comes out as 18 without re-measuring into paragraph, which stays null.
        assertEquals(18, cache.computeHeight(100, LayoutDirection.Ltr));
        assertNull(cache.paragraph);
        // 14 px wide wraps to three lines.
        assertEquals(53, cache.computeHeight(14, LayoutDirection.Ltr));

        long c = OffsetUtils.build(0, 100, 0, INF);
        assertTrue(cache.updateResult(c, LayoutDirection.Ltr));
        // Unchanged constraints and direction leave the result as it is, so this gives false.
        assertFalse(cache.updateResult(c, LayoutDirection.Ltr));
        // Width sits in the high 32 bits and height in the low: 5 x 7 = 35 wide, 18 high.
        assertEquals((35L << 32) | 18, cache.cachedResult.size);
        assertTrue(cache.toString().contains("constraints=Constraints(minWidth = 0, maxWidth = 100, minHeight = 0, maxHeight = " + INF + ")"));
        // Same widths and room for the height: the paragraph is kept, the result rebuilt.
        MultiParagraph paragraph = cache.cachedResult.multiParagraph;
        assertTrue(cache.updateResult(OffsetUtils.build(0, 100, 0, 500), LayoutDirection.Ltr));
        assertSame(paragraph, cache.cachedResult.multiParagraph);
        assertTrue(cache.updateResult(c, LayoutDirection.Rtl));
        assertNotSame(paragraph, cache.cachedResult.multiParagraph);

        cache.setDensity(density(1f, 1f));
        assertNotNull(cache.cachedResult);
        // Only a different density drops the result; the equal one above kept it.
        cache.setDensity(density(2f, 1f));
        assertNull(cache.cachedResult);
        assertEquals(0b11111111_01L, cache.history);
        cache.update(new AnnotatedText("Hi"), style(20f), null, 1, true, 1, 2, null);
        assertNull(cache.paragraph);
        assertEquals(0b11111111_01_00_10L, cache.history);
        // Two min lines at 20 sp and density 2: 2 x 50 px.
        assertEquals(100, cache.computeHeight(100, LayoutDirection.Ltr));
    }
}
