package unnamed;

/** Stand-in for two-value results (Compose animation's AnimationResult: end state and end reason). */
public final class ResultHolder {
    public Object first;
    public Object second;

    public ResultHolder(int kind) {
    }

    /** The font callback of a pending font request (QueueDrainer kind 0). */
    public Object callback;

    public Object animatable;
}
