package unnamed;

/** Stand-in for the Wear material LocalColorScheme (also met as aq.a). */
public final class PaletteLocals {
    public static final StaticLocal PALETTE = new StaticLocal(PaletteValue::new);

    private PaletteLocals() {
    }
}
