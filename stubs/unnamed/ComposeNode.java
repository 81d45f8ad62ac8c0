// Stands in for Compose UI's DelegatableNode: the node it delegates to, whether attached, and its layout node.
package unnamed;

public class ComposeNode {
    public ComposeNode node = this;
    public boolean isAttached;
    public LayoutNode layoutNode;
}
