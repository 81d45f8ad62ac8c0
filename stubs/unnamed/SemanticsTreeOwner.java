// Stands in for Compose UI's SemanticsOwner: the root semantics node.
package unnamed;

public interface SemanticsTreeOwner {
    Object getRoot();
}
