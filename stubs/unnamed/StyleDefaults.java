package unnamed;

/** Stand-in for the shared default style value. */
public final class StyleDefaults {
    public static final StyleValue DEFAULT = new StyleValue();
}
