package unnamed;

/** Stand-in for Compose runtime's snapshot mutable state: one value (snapshots do not isolate it here). */
public class ObservableState implements MutableState {
    private Object value;
    public final DefaultKey policy;

    public ObservableState(Object value) {
        this(value, DefaultKey.DEFAULT);
    }

    public ObservableState(Object value, DefaultKey policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!policy.equivalent(this.value, value)) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
