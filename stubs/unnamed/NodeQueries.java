// Stands in for Compose UI's requireOwner on a node.
package unnamed;

public final class NodeQueries {
    public static Object requireOwner(AttachedNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return node.owner;
    }
}
