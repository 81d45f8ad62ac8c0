package unnamed;

/** Stand-in for Compose runtime's LazyValueHolder: a CompositionLocal default made on first read. */
public final class LazyValueHolder implements LocalValueHolder {
    public LazyValue lazyValue;
}
