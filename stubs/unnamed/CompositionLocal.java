// Stands in for Compose runtime's ProvidableCompositionLocal: a key whose value a composition provides, with its default.
package unnamed;

public class CompositionLocal {
    public final String name;
    private final Producer defaultFactory;

    public CompositionLocal(String name, Producer defaultFactory) {
        this.name = name;
        this.defaultFactory = defaultFactory;
    }

    /** The default value; a local without one fails as Compose's do. */
    public Object defaultValue() {
        if (defaultFactory == null) {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }
        return defaultFactory.invoke();
    }

    @Override
    public String toString() {
        return name;
    }
}
