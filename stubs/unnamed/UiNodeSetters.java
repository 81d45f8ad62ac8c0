package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Constructor and its Set* updaters (also met as ss). */
public final class UiNodeSetters {
    public static final NodeFactory CONSTRUCTOR = () -> new LayoutNode("Layout");
    public static final KeyHashSetter SET_MEASURE_POLICY = new KeyHashSetter("measurePolicy");
    public static final KeyHashSetter SET_LOCALS = new KeyHashSetter("locals");
    public static final KeyHashSetter SET_KEY_HASH = new KeyHashSetter("keyHash");
    public static final KeyHashSetter SET_MODIFIER = new KeyHashSetter("modifier");
}
