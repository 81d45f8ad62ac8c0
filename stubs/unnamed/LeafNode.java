package unnamed;

/** Stand-in for a Compose leaf node child (type only). */
public class LeafNode implements ChildNode {
}
