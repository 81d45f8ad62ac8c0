package unnamed;

/** Stand-in for a constraint-layout transition held by LayoutNodeState. */
public class Transition {
}
