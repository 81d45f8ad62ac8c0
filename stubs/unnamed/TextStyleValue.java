package unnamed;

/** Stand-in for Compose text's TextStyle: the font size and line height (sp) the stand-in measurer uses. */
public final class TextStyleValue {
    public float fontSize = 14f;
    public float lineHeight = Float.NaN;

    /** hasSameLayoutAffectingAttributes. */
    public boolean sameLayout(TextStyleValue other) {
        return other != null && Float.compare(fontSize, other.fontSize) == 0 && Float.compare(lineHeight, other.lineHeight) == 0;
    }
}
