package unnamed;
// Stands in for Compose text's MultiParagraphIntrinsics.

import java.util.List;

/** Stand-in for Compose text's MultiParagraphIntrinsics with a fixed metric: each character half the font size wide, lines 1.25 x the font size high unless the style sets a line height. */
public final class MultiParagraphIntrinsics {
    public final AnnotatedText text;
    public final float charWidth;
    public final float lineHeight;

    public MultiParagraphIntrinsics(AnnotatedText text, TextStyleValue style, List placeholders, DensityInfo density, FontResolver resolver) {
        this.text = text;
        float px = density.density() * density.fontScale();
        this.charWidth = style.fontSize * 0.5f * px;
        this.lineHeight = (Float.isNaN(style.lineHeight) ? style.fontSize * 1.25f : style.lineHeight) * px;
    }

    /** hasStaleResolvedFonts: fonts resolve at once here. */
    public boolean hasStaleResolvedFonts() {
        return false;
    }

    /** maxIntrinsicWidth: the widest line unwrapped. */
    public float maxIntrinsicWidth() {
        int longest = 0;
        for (String line : text.text.split("\n", -1)) {
            longest = Math.max(longest, line.length());
        }
        return longest * charWidth;
    }
}
