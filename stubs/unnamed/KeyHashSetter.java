package unnamed;

/** Stand-in for Compose UI's ComposeUiNode setters (also met as mb): writes one named value on the current LayoutNode. */
public final class KeyHashSetter implements BiCallback {
    public final String name;

    public KeyHashSetter(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object node, Object value) {
        ((LayoutNode) node).set(name, value);
        return kotlin.Unit.INSTANCE;
    }
}
