// Stands in for Compose text's SpanStyle.
package unnamed;

/**
 * These fields are mutable here, unlike Compose's SpanStyle, whose properties are read-only.
 */
public final class SpanHolder {
    public SpanStyleHolder textForegroundStyle = new SpanStyleHolder(ColorValues.UNSPECIFIED);
    public long fontSize = TextUnits.UNSPECIFIED;
    public FontWeight fontWeight;
    public FontStyleValue fontStyle;
    public FontSynthesisValue fontSynthesis;
    public String fontFeatureSettings;
    public long letterSpacing = TextUnits.UNSPECIFIED;
    public BaselineShiftValue baselineShift;
    public TextTransform textGeometricTransform;
    public long background = ColorValues.UNSPECIFIED;
    public TextDecorationValue textDecoration;
    public ShadowValue shadow;
}
