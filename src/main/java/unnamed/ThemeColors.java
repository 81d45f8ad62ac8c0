package unnamed;

/** The app theme's colours the chat screens read (the highlight is the star colour). */
public final class ThemeColors {
    public long highlight;

    public ThemeColors(long highlight) {
        this.highlight = highlight;
    }
}
