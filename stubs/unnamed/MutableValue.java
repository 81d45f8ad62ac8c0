// Stands in for Compose's MutableState (mutableStateOf) as read and written here: one value.
package unnamed;

public class MutableValue extends ObservableState {
    private volatile Object value;

    public MutableValue(Object value) {
        super(value);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
