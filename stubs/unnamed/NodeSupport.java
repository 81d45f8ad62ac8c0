package unnamed;

/** Stand-in for Compose runtime and foundation helpers merged into one class. */
public final class NodeSupport {
    /** MinLinesConstrainer.from: reuses the given or last constrainer when direction, style, density and resolver match. */
    public static LayoutScaler scalerFor(LayoutScaler given, LayoutDirection direction, TextStyleValue style, DensityInfo density, FontResolver resolver) {
        for (LayoutScaler s : new LayoutScaler[] {given, LayoutScaler.cached}) {
            if (s != null && s.direction == direction && s.baseStyle.sameLayout(style) && s.density.density() == density.density() && s.fontResolver == resolver) {
                return s;
            }
        }
        LayoutScaler s = new LayoutScaler();
        s.direction = direction;
        s.baseStyle = style;
        s.style = TextStyleDefaults.resolveDefaults(style, direction);
        s.density = density;
        s.fontResolver = resolver;
        s.lineHeight = Float.NaN;
        s.firstLineHeight = Float.NaN;
        LayoutScaler.cached = s;
        return s;
    }

    /** The verified badge's vector image, built once. */
    public static VectorImage verifiedIcon() {
        return VectorImage.VERIFIED;
    }
}
