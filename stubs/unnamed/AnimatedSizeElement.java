// Stands in for Compose animation's AnimatedContent size modifier element.
package unnamed;

public final class AnimatedSizeElement<T> implements Modifier {
    public DeferredAnimationValue sizeAnimation;
    public MutableState sizeTransform;
    public ContentTransitionScope scope;

    @Override
    public String toString() {
        return "animatedContentSize";
    }
}
