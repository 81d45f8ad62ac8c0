package unnamed;

/** Stand-in for Compose UI's PlatformTextInputModifierNode: a delegatable node and its Modifier.Node. */
public interface TextNode {
    UiNode getNode();
}
