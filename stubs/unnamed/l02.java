// Stands in for Compose UI's SuspendingPointerInputModifierNode (renamed l02): the handler it runs.
package unnamed;

public final class l02 {
    public final m7 handler;

    public l02(m7 handler) {
        this.handler = handler;
    }
}
