package unnamed;

/** Stand-in for the Wear material Icon composables (also met as qa0.a, qa0.b, IconRenderer.render), and the colour the screens give a
 * peer's name (also met as qa0.o, UiHelpers.colorForName). */
public final class IconSupport {
    private IconSupport() {
    }

    /** Icon(painter, ...): records an Icon node. */
    public static void iconFromPainter(PainterValue painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        LayoutNode node = new LayoutNode("Icon");
        node.set("painter", painter);
        node.set("contentDescription", contentDescription);
        node.set("modifier", modifier);
        node.set("tint", TextComposables.colorText(tint));
        composer.currentNode().children.add(node);
    }

    /** Icon(imageVector, ...): a restartable composable; records an Icon node and leaves BlockRenderLambda as its restart block. */
    public static void iconFromVector(VectorImage image, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-126890956);
        LayoutNode node = new LayoutNode("Icon");
        node.set("imageVector", image);
        node.set("contentDescription", contentDescription);
        node.set("modifier", modifier);
        node.set("tint", TextComposables.colorText(tint));
        composer.currentNode().children.add(node);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            BlockRenderLambda restart = new BlockRenderLambda();
            restart.image = image;
            restart.description = contentDescription;
            restart.modifier = modifier;
            restart.tint = tint;
            restart.changed = changed;
            restart.defaults = defaults;
            scope.block = restart;
        }
    }

    /** The name colour: a hue from the seed's hash at fixed saturation and value, so one seed always gets one colour. */
    public static long colorForPeer(String seed, ColorPalette colors) {
        float hue = Math.floorMod(seed.hashCode(), 360);
        int rgb = java.awt.Color.HSBtoRGB(hue / 360f, 0.45f, 0.95f);
        return ((rgb | 0xFF000000L) & 0xffffffffL) << 32;
    }
}
