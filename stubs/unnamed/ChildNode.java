package unnamed;

/** Stand-in for a Compose node child (type only). */
public interface ChildNode {
}
