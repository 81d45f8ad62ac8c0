package unnamed;

/** Stand-in for Compose UI's NestedScrollDispatcher: c gives the nested-scroll coroutine scope, or null while detached. */
public final class NestedScrollDispatcher {
    public Producer c = () -> null;
}
