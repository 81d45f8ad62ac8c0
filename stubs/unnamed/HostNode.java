package unnamed;

/** Stand-in for Compose foundation's indication host node: a delegating node with its current indication delegate. */
public final class HostNode extends BaseNode {
    public NodeDelegate delegate;
}
