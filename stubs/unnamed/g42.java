package unnamed;
// Stands in for Compose text's TextLayoutInput.

import java.util.List;

/** Stand-in for Compose text's TextLayoutInput. */
public final class g42 {
    public final AnnotatedText a;
    public final TextStyleValue b;
    public final List c;
    public final int d;
    public final boolean e;
    public final int f;
    public final DensityInfo g;
    public final LayoutDirection h;
    public final FontResolver i;
    public final long j;

    public g42(AnnotatedText text, TextStyleValue style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityInfo density, LayoutDirection direction, FontResolver resolver, long constraints) {
        a = text;
        b = style;
        c = placeholders;
        d = maxLines;
        e = softWrap;
        f = overflow;
        g = density;
        h = direction;
        i = resolver;
        j = constraints;
    }
}
