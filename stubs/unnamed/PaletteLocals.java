// Stands in for Compose Material's LocalColorScheme.
package unnamed;

public final class PaletteLocals {
    /** Default: Wear Material's primary colour. */
    public static final CompositionLocal PALETTE = new CompositionLocal("LocalColorScheme", () -> new PaletteValue(0xFFA8C7FAL));
}
