package unnamed;

/** Stand-in for Wear Compose's scroll haptic configuration, made with the feedback constants for item focus, tick and limit. */
public class te0 {
    public te0(Integer focusItem, Integer tick, Integer limit) {
    }
}
