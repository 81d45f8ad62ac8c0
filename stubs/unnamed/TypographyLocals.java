package unnamed;

/** Stand-in for the Wear material LocalTypography. */
public final class TypographyLocals {
    public static final StaticLocal TYPOGRAPHY = new StaticLocal(TypographyValue::new);

    private TypographyLocals() {
    }
}
