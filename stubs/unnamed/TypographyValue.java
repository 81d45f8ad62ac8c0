package unnamed;

/** Stand-in for the Wear material Typography (also met as Typography): the title style the screens read. */
public final class TypographyValue {
    public final TextStyleValue titleStyle = new TextStyleValue();

    public TypographyValue() {
        titleStyle.fontSize = 16f;
    }
}
