package unnamed;

/** Stand-in for Compose runtime's static CompositionLocal: a key with the factory of its default value. */
public final class LocalKey {
    public final Producer defaultFactory;

    public LocalKey(Producer defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
