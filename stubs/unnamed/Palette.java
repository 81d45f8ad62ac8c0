package unnamed;

/** Stand-in for Compose UI's Color constants, packed (ARGB in the upper 32 bits). */
public final class Palette {
    public static final long HIGHLIGHT = 0xFF0000FFL << 32;
}
