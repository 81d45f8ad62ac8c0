// Stands in for a kotlinx Channel<Unit> on its non-suspending send side (trySend).
package unnamed;

public interface EventSink {
    void send(Object element);
}
