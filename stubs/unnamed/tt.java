// Stands in for Compose runtime's ProvidableCompositionLocal under its shrunk name: a CompositionLocal.
package unnamed;

public class tt extends CompositionLocal {
    public tt(String name, Producer defaultFactory) {
        super(name, defaultFactory);
    }
}
