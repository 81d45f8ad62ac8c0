// Stands in for Compose's MutableState (mutableStateOf) as read and written here: one value.
package unnamed;

public class MutableValue implements MutableState {
    private volatile Object value;

    public MutableValue(Object value) {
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
