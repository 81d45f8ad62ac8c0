// Stands in for Compose animation's AnimatedContentTransitionScopeImpl.
package unnamed;

public final class ContentTransitionScope implements AnimatedScope {
    public AnimatedTarget transition;
    public MutableState measuredSize;
    public ContentMap targetSizeMap;
}
