/*
 * Turns a minimum line count into layout constraints. The heights of one and two lines of sample
 * text are measured with the stored style, density and font resolver, and kept for reuse.
 * applyMinLines then raises the minimum height so it covers the requested lines.
 */
package unnamed;

public final class LayoutScaler {
    public static LayoutScaler cached;
    public LayoutDirection direction;
    public TextStyleValue baseStyle;
    public DensityInfo density;
    public FontResolver fontResolver;
    public TextStyleValue style;
    public float lineHeight;
    public float firstLineHeight;

    public final long applyMinLines(int minLines, long constraints) {
        DensityInfo density = this.density;
        TextStyleValue style = this.style;
        float firstLineHeight = this.firstLineHeight;
        float lineHeight = this.lineHeight;
        int minHeight = 0;
        // measure one and two lines of sample text once and cache the heights
        if (Float.isNaN(firstLineHeight) || Float.isNaN(lineHeight)) {
            firstLineHeight = ParagraphFactory.measure(TextConstants.emptyTextReplacement, style, OffsetUtils.defaultConstraints(0, 0, 15), density, fontResolver, 1, 96).getHeight();
            // lineHeight is the extra height the second line adds. For example, a two-line height
            // of 38 minus a one-line height of 20 gives 18.
            lineHeight = ParagraphFactory.measure(TextConstants.twoLineTextReplacement, style, OffsetUtils.defaultConstraints(0, 0, 15), density, fontResolver, 2, 96).getHeight() - firstLineHeight;
            this.firstLineHeight = firstLineHeight;
            this.lineHeight = lineHeight;
        }
        // With one line the incoming minimum is kept. Otherwise, 3 lines with heights 20 and 18
        // give 20 + 2*18 = 56, and the result is clamped to at least 0 and at most maxHeight.
        if (minLines != 1) {
            int rounded = Math.round(lineHeight * (minLines - 1) + firstLineHeight);
            if (rounded >= 0) {
                minHeight = rounded;
            }
            int maxHeight = PackedPosition.maxHeight(constraints);
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
        } else {
            minHeight = PackedPosition.minHeight(constraints);
        }
        int maxHeight = PackedPosition.maxHeight(constraints);
        return OffsetUtils.build(PackedPosition.minWidth(constraints), PackedPosition.maxWidth(constraints), minHeight, maxHeight);
    }
}
