// Stands in for Compose's MutableState under a second name the files use: the same one-value state.
package unnamed;

public class MutableValue extends ObservableState {
    public MutableValue(Object value) {
        super(value);
    }
}
