package unnamed;

/** Stand-in for Compose animation state held in a slot (type only here). */
public interface AnimationTracker {
}
