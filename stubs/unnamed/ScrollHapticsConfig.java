package unnamed;

/** Stand-in for Wear Compose's scroll haptic configuration, made with the feedback constants for item focus, tick and limit. */
public class ScrollHapticsConfig {
    public ScrollHapticsConfig(Integer focusItem, Integer tick, Integer limit) {
    }
}
