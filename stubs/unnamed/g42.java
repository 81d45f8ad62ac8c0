package unnamed;
// Stands in for Compose text's TextLayoutInput.

import java.util.List;

/** Stand-in for Compose text's TextLayoutInput. */
public final class g42 {
    public final LayoutDirection h;
    public final long j;

    public g42(AnnotatedText text, TextStyleValue style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityInfo density, LayoutDirection direction, FontResolver resolver, long constraints) {
        h = direction;
        j = constraints;
    }
}
