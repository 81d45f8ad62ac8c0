package unnamed;

/** Stand-in for Compose's ScrollState: a = current value, d = maximum value. */
public class wr1 {
    public final IntState a = new IntState();
    public final IntState d = new IntState();
}
