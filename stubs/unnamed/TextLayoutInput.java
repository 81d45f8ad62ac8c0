package unnamed;
// Stands in for Compose text's TextLayoutInput.

import java.util.List;

/** Stand-in for Compose text's TextLayoutInput. */
public final class TextLayoutInput {
    public final LayoutDirection layoutDirection;
    public final long constraints;

    public TextLayoutInput(AnnotatedText text, TextStyleValue style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityInfo density, LayoutDirection direction, FontResolver resolver, long constraints) {
        layoutDirection = direction;
        this.constraints = constraints;
    }
}
