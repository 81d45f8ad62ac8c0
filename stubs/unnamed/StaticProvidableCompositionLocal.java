// Stands in for Compose runtime's StaticProvidableCompositionLocal (staticCompositionLocalOf): a local with a default factory.
package unnamed;

public final class StaticProvidableCompositionLocal extends CompositionLocal {
    public StaticProvidableCompositionLocal(Producer defaultFactory) {
        super("StaticProvidableCompositionLocal", defaultFactory);
    }
}
