// Stands in for Compose UI's SuspendingPointerInputModifierNode factory (renamed h02).
package unnamed;

public final class h02 {
    public static l02 a(m7 handler) {
        return new l02(handler);
    }
}
