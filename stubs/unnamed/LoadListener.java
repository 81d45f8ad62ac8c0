// Stands in for a library holder read for its value (DispatchTask case 2; type only).
package unnamed;

public interface LoadListener {
}
