package unnamed;

/** Stand-in for Compose foundation's ScrollScope as the fling decay uses it: scrollBy returns the consumed part. */
public interface ScrollTarget {
    float scrollBy(float pixels);
}
