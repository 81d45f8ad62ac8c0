package unnamed;

/** Stand-in for Compose text's MultiParagraph: wraps MultiParagraphIntrinsics's lines at the constraints' width, up to maxLines. */
public final class MultiParagraph {
    public final MultiParagraphIntrinsics intrinsics;
    public final boolean didExceedMaxLines;
    public final float width;
    public final float height;

    /**
     * The overflow argument is ignored here, unlike Compose's MultiParagraph, which uses it for
     * ellipsis.
     */
    public MultiParagraph(MultiParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        int maxWidth = PackedPosition.maxWidth(constraints);
        int perLine = maxWidth == PackedPosition.INFINITY || intrinsics.charWidth <= 0 ? Integer.MAX_VALUE : Math.max(1, (int) (maxWidth / intrinsics.charWidth));
        int lines = 0;
        for (String line : intrinsics.text.text.split("\n", -1)) {
            lines += Math.max(1, (line.length() + perLine - 1) / perLine);
        }
        this.didExceedMaxLines = lines > maxLines;
        this.width = maxWidth;
        this.height = Math.min(lines, maxLines) * intrinsics.lineHeight;
    }

    public float getHeight() {
        return height;
    }
}
