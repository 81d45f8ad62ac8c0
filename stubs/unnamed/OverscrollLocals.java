// Stands in for Compose foundation's LocalOverscrollFactory (no factory by default).
package unnamed;

public final class OverscrollLocals {
    public static final LocalKey FACTORY = new LocalKey(() -> null);
}
