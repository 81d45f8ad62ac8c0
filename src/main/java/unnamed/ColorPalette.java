package unnamed;

/** The watch app's colours (Compose packed colours), as AppColors.PALETTE holds them; the screens take it as their theme colours. */
public final class ColorPalette {
    public long surface;
    public long border;
    public long background;
    public long surfaceDark;
    public long surfaceLight;
    /** Dim text: hints and captions. */
    public long secondaryText;
    /** Stars and unread badges. */
    public long warning;
    public long accent;
}
