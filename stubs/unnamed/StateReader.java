// Stands in for a library state whose read() DispatchTask case 7 hands on to.
package unnamed;

public interface StateReader {
    Object read();
}
