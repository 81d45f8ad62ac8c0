// Stands in for Compose UI's node-tree walk: the parent of a node.
package unnamed;

public final class NodeTree {
    public static Object parentOf(TraversalNode node) {
        return node.parent;
    }
}
