// Stands in for Compose library members merged into one class: Illuminant.D50, the colour model test, requireLayoutNode, clipToBounds, and Crossfade's content.
package unnamed;

public final class CommonUtils {
    public static final WhitePointValue D50 = new WhitePointValue(0.34567f, 0.3585f);
    /** The content Crossfade shows for each state; the app's block is not in these files, so it shows the state. */
    public static final ComposableLambda CROSSFADE_CONTENT = new ComposableLambda(0, false,
            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (state, composer, changed) -> {
                ((Composer) composer).record("CrossfadeContent", state);
                return kotlin.Unit.INSTANCE;
            });

    public static boolean sameColorModel(long a, long b) {
        return a == b;
    }

    public static LayoutNode requireLayoutNode(ComposeNode node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }

    public static Modifier clipModifier(Modifier modifier) {
        return modifier.then(new ModifierElement("clipToBounds"));
    }
}
