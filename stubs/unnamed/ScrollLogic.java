package unnamed;

/** Stand-in for Compose foundation's ScrollingLogic: scrollBy(scope, delta) returns the consumed part. */
public interface ScrollLogic {
    float scrollBy(ScrollScope scope, float delta);
}
