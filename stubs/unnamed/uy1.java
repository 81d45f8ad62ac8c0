// Stands in for Compose runtime's StaticProvidableCompositionLocal (staticCompositionLocalOf): a local with a default factory.
package unnamed;

public final class uy1 extends tt {
    public uy1(Producer defaultFactory) {
        super("StaticProvidableCompositionLocal", defaultFactory);
    }
}
