package unnamed;

/** Stand-in for Compose animation's AnimationEndReason. */
public enum TrackerResult {
    BoundReached,
    Finished
}
