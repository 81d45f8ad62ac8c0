/*
 * Builds a fixed color palette once, when the class loads. Eight colors are converted from ARGB
 * longs, set on a ColorPalette and published as PALETTE. A static composition local, THEME, is
 * then created with a default-value provider.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class AppColors {
    public static final StaticProvidableCompositionLocal THEME;
    
    static {
        final long surface = Colors.fromArgb(4281546293L);
        final long border = Colors.fromArgb(4284112989L);
        final long background = Colors.fromArgb(4278913803L);
        final long surfaceDark = Colors.fromArgb(4279571733L);
        final long surfaceLight = Colors.fromArgb(4280163870L);
        final long secondaryText = Colors.fromArgb(4285233003L);
        final long warning = Colors.fromArgb(4294942474L);
        final long accent = Colors.fromArgb(4290730738L);
        final ColorPalette palette = new ColorPalette();
        palette.surface = surface;
        palette.border = border;
        palette.background = background;
        palette.surfaceDark = surfaceDark;
        palette.surfaceLight = surfaceLight;
        palette.secondaryText = secondaryText;
        palette.warning = warning;
        palette.accent = accent;
        // Keeps the palette's field writes from being reordered after the store that publishes it
        // in PALETTE.
        VarHandle.storeStoreFence();
        PALETTE = palette;
        THEME = new StaticProvidableCompositionLocal(new DefaultValueProvider(3));
    }
    
    public static final ColorPalette PALETTE;
}
