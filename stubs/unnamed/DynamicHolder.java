package unnamed;

/** Stand-in for Compose runtime's DynamicValueHolder: the state a dynamic CompositionLocal reads. */
public final class DynamicHolder implements LocalValueHolder {
    public ObservableState state;
}
