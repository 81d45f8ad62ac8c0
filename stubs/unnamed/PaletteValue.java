package unnamed;

/** Stand-in for the Wear material ColorScheme (also met as yp): the primary colour the screens read (Compose packed colour). */
public final class PaletteValue {
    public long primary = (0xFFA8C7FAL & 0xffffffffL) << 32;
}
