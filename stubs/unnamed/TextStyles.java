package unnamed;

/** Stand-in for the Wear material typography's text styles. */
public final class TextStyles {
    public static final TextStyleValue body = new TextStyleValue();
    public static final TextStyleValue caption = new TextStyleValue();

    static {
        caption.fontSize = 12f;
    }
}
