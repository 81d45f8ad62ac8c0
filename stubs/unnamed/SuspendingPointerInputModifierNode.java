// Stands in for Compose UI's SuspendingPointerInputModifierNode.
package unnamed;

public final class SuspendingPointerInputModifierNode {
    public SuspendingPointerInputModifierNode(PointerInputHandler handler) {
    }
}
