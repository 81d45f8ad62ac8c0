package unnamed;

/** Stand-in for Kotlin's BooleanRef as the animation's "clamping needed" flag. */
public final class FlowTracker {
    public boolean flag;
}
