// Stands in for Compose runtime's State.
package unnamed;

public interface ObservableValue {
    Object getValue();
}
