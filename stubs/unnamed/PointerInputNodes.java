// Stands in for Compose UI's SuspendingPointerInputModifierNode factory.
package unnamed;

public final class PointerInputNodes {
    public static SuspendingPointerInputModifierNode create(PointerInputHandler handler) {
        return new SuspendingPointerInputModifierNode(handler);
    }
}
