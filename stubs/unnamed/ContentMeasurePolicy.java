// Stands in for Compose animation's AnimatedContentMeasurePolicy.
package unnamed;

public final class ContentMeasurePolicy {
    public ContentTransitionScope scope;

    @Override
    public String toString() {
        return "AnimatedContentMeasurePolicy";
    }
}
