package unnamed;

/** Stand-in for Compose text's resolveDefaults: the stand-in TextStyle has no unresolved attributes. */
public final class TextStyleDefaults {
    public static TextStyleValue resolveDefaults(TextStyleValue style, LayoutDirection direction) {
        return style;
    }
}
