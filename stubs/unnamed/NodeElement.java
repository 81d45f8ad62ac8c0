package unnamed;

/** Stand-in for Compose UI's ModifierNodeElement: creates its node, and updates a node it created before. */
public abstract class NodeElement<N extends UiNode> implements Modifier {
    public abstract N createNode();

    public abstract void updateNode(N node);
}
