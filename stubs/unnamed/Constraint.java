package unnamed;

/** Stand-in for a constraint-layout constraint value held by LayoutNodeState. */
public class Constraint {
}
