package unnamed;

/** Stand-in for Compose's ScrollState: the current value and the maximum value. */
public class ScrollState {
    public final IntState value = new IntState();
    public final IntState maxValue = new IntState();
}
