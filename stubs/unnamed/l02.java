// Stands in for Compose UI's SuspendingPointerInputModifierNode (renamed l02).
package unnamed;

public final class l02 {
    public l02(m7 handler) {
    }
}
