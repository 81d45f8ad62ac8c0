package unnamed;

/** Stand-in for Compose text's MultiParagraph: wraps lz0's lines at the constraints' width, up to maxLines. */
public final class g11 {
    public final lz0 a;
    public final boolean c;
    public final float d;
    public final float e;

    public g11(lz0 intrinsics, long constraints, int maxLines, int overflow) {
        this.a = intrinsics;
        int maxWidth = PackedPosition.maxWidth(constraints);
        int perLine = maxWidth == PackedPosition.INFINITY || intrinsics.charWidth <= 0 ? Integer.MAX_VALUE : Math.max(1, (int) (maxWidth / intrinsics.charWidth));
        int lines = 0;
        for (String line : intrinsics.text.text.split("\n", -1)) {
            lines += Math.max(1, (line.length() + perLine - 1) / perLine);
        }
        this.c = lines > maxLines;
        this.d = maxWidth;
        this.e = Math.min(lines, maxLines) * intrinsics.lineHeight;
    }

    public float getHeight() {
        return e;
    }
}
