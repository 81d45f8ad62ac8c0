package unnamed;

/** Stand-in for Compose runtime's snapshot mutable state: one value (snapshots do not isolate it here). */
public class ObservableState implements MutableState {
    private Object value;

    public ObservableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
