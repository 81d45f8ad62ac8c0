package unnamed;

/** Stand-in for Compose's MutableIntState: an int value read through h(). */
public class IntState {
    public int value;

    public int h() {
        return value;
    }
}
