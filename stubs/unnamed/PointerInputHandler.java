// Stands in for a Compose pointer-input handler lambda bound to its node (kind picks the merged role).
package unnamed;

public final class PointerInputHandler {
    public Object node;

    public PointerInputHandler(int kind) {
    }
}
