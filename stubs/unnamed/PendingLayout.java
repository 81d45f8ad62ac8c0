package unnamed;

/** Stand-in for a pending constraint-layout pass held by LayoutNodeState. */
public class PendingLayout {
}
