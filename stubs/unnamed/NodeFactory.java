package unnamed;

/** Stand-in for Compose UI's node constructor (ComposeUiNode.Constructor) as the composer calls it. */
public interface NodeFactory {
    LayoutNode create();
}
