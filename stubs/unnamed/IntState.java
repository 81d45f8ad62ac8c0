package unnamed;

/** Stand-in for Compose's MutableIntState: an int value read through getIntValue(). */
public class IntState {
    public int value;

    public int getIntValue() {
        return value;
    }
}
