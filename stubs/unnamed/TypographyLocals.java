// Stands in for Compose Material's LocalTypography.
package unnamed;

public final class TypographyLocals {
    public static final CompositionLocal localTypography = new CompositionLocal("LocalTypography", () -> new Typography(new TextStyleValue()));
}
