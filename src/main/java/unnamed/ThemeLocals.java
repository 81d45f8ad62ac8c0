package unnamed;

/** The app theme's colours as a composition local; the default highlight is the theme's warning colour 0xFFFF9F0A. */
public final class ThemeLocals {
    public static final CompositionLocal COLORS = new CompositionLocal("LocalThemeColors", () -> new ThemeColors(0xFFFF9F0AL << 32));

    private ThemeLocals() {
    }
}
