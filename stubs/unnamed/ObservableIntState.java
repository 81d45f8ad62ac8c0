package unnamed;

/** Stand-in for Compose runtime's mutableIntStateOf(value): an IntState made with its value, read and written by get/set. */
public final class ObservableIntState extends IntState {
    public ObservableIntState(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        this.value = value;
    }
}
