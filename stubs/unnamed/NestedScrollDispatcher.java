package unnamed;

/** Stand-in for Compose UI's NestedScrollDispatcher: coroutineScope gives the nested-scroll coroutine scope, or null while detached. */
public final class NestedScrollDispatcher {
    public Producer coroutineScope = () -> null;
}
