package unnamed;

/** The app theme's colours as a composition local; its default has the theme's warning colour 0xFFFF9F0A (stars and badges). */
public final class ThemeLocals {
    public static final CompositionLocal COLORS = new CompositionLocal("LocalThemeColors", ThemeLocals::defaultColors);

    static ColorPalette defaultColors() {
        ColorPalette colors = new ColorPalette();
        colors.warning = 0xFFFF9F0AL << 32;
        return colors;
    }

    private ThemeLocals() {
    }
}
