package unnamed;

/** Stand-in for Compose text's resolveDefaults: the stand-in TextStyle has no unresolved attributes. */
public final class n90 {
    public static TextStyleValue U(TextStyleValue style, LayoutDirection direction) {
        return style;
    }
}
