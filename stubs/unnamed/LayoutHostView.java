// Stands in for Compose UI's AndroidComposeView as a host that lays out and owns the semantics tree.
package unnamed;

public interface LayoutHostView {
    void measureAndLayout(boolean sendPointerUpdate);

    SemanticsTreeOwner getSemanticsOwner();
}
