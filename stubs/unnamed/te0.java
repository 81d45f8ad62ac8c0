package unnamed;

/** Stand-in for Wear Compose's scroll haptic configuration: the feedback constants for item focus, tick and limit. */
public class te0 {
    public final Integer focusItem;
    public final Integer tick;
    public final Integer limit;

    public te0(Integer focusItem, Integer tick, Integer limit) {
        this.focusItem = focusItem;
        this.tick = tick;
        this.limit = limit;
    }
}
