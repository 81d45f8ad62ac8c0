// Stands in for Compose Material's Text: records a Text node with what it shows.
package unnamed;

public final class TextComposables {
    /**
     * Records only text, color, fontSize, fontWeight, modifier and maxLines; style and the other
     * arguments are ignored.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object decoration, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyleValue style, Composer composer, int changed, int changed1, int defaultMask) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("Text"));
        LayoutNode node = composer.currentNode();
        node.set("text", text);
        node.set("color", color);
        if (fontSize != 0L) {
            node.set("fontSize", Float.intBitsToFloat((int) fontSize) + ".sp");
        }
        if (fontWeight != null) {
            node.set("fontWeight", fontWeight);
        }
        if (modifier != null) {
            node.set("modifier", modifier);
        }
        if (maxLines > 0) {
            node.set("maxLines", maxLines);
        }
        composer.end(true);
    }
}
