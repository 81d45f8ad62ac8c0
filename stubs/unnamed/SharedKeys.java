// Stands in for Compose UI's Alignment companion constants.
package unnamed;

public final class SharedKeys {
    public static final Alignment TOP_START = new BiasAlignment(-1f, -1f);
    /** Alignment.CenterVertically (a vertical alignment). */
    public static final Object CENTER_VERTICALLY = "Alignment.CenterVertically";

    /** Alignment.Start (a horizontal alignment). */
    public static final Object START = "Alignment.Start";
}
