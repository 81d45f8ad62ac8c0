package unnamed;

/** Stand-in for the Wear material Text composable (also met as e42.b): records a Text node with what it shows. */
public final class TextComposables {
    private TextComposables() {
    }

    /** A Compose packed colour as #AARRGGBB. */
    public static String colorText(long color) {
        return String.format("#%08X", color >>> 32);
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontHolder fontWeight, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyleValue style,
            Composer composer, int changed, int changed1, int defaults) {
        LayoutNode node = new LayoutNode("Text");
        node.set("text", text);
        if (modifier != null) {
            node.set("modifier", modifier);
        }
        node.set("color", colorText(color));
        if (fontWeight != null) {
            node.set("fontWeight", fontWeight);
        }
        node.set("fontSize", style.fontSize);
        if (maxLines > 0) {
            node.set("maxLines", maxLines);
        }
        if (overflow == 2) {
            node.set("overflow", "Ellipsis");
        }
        composer.currentNode().children.add(node);
    }
}
