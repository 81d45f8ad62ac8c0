// Stands in for a library resource whose close() DispatchTask case 8 hands on to.
package unnamed;

public interface CloseableResource {
    void close();
}
