// Stands in for Compose UI's ComposeUiNode.Companion: the layout node constructor and its setters.
package unnamed;

public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();
    public static final NodeFactory constructor = () -> new LayoutNode("Layout");
    /**
     * Each setter only records the value by name, unlike Compose's setters, which apply it.
     */
    public static final KeyHashSetter setMeasurePolicy = (node, v) -> set(node, "measurePolicy", v);
    public static final KeyHashSetter setLocals = (node, v) -> set(node, "locals", v);
    public static final KeyHashSetter setModifier = (node, v) -> set(node, "modifier", v);
    public static final KeyHashSetter setKeyHash = (node, v) -> set(node, "keyHash", v);

    private static Object set(Object node, String name, Object value) {
        ((LayoutNode) node).set(name, value);
        return kotlin.Unit.INSTANCE;
    }
}
