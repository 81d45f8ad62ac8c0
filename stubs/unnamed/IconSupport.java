// Stands in for Compose Material's Icon (painter and vector forms), recording an Icon node;
// and the colour of a peer's name.
package unnamed;

public final class IconSupport {
    public static void iconFromPainter(PainterValue painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        icon(painter, contentDescription, modifier, tint, composer);
    }

    public static void iconFromVector(VectorImage image, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaultMask) {
        icon(image, contentDescription, modifier, tint, composer);
    }

    private static void icon(Object image, String contentDescription, Modifier modifier, long tint, Composer composer) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("Icon"));
        LayoutNode node = composer.currentNode();
        node.set("image", image);
        node.set("contentDescription", contentDescription);
        node.set("tint", tint);
        node.set("modifier", modifier);
        composer.end(true);
    }

    /** The name's colour: a hue from the name's hash on a fixed saturation and value (the app's own rule is not in these files). */
    public static long colorForPeer(String name, ColorPalette colors) {
        float hue = Math.floorMod(name.hashCode(), 360);
        int rgb = android.graphics.Color.HSVToColor(new float[] {hue, 0.5f, 0.95f});
        return ((long) rgb & 0xFFFFFFFFL) << 32;
    }
}
