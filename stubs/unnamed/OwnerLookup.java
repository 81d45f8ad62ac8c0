package unnamed;

/** Stand-in for Compose UI's requireOwner. */
public final class OwnerLookup {
    public static Owner requireOwner(LayoutNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return node.owner;
    }
}
