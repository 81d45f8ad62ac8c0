package unnamed;

/** The app theme's colours as a composition local: AppColors.THEME, whose default is AppColors.PALETTE. */
public final class ThemeLocals {
    public static final CompositionLocal COLORS = AppColors.THEME;
}
