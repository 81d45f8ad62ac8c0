// Stands in for Compose material's ripple node factory, made with its colour and whether it is bounded.
package unnamed;

public final class RippleNodeFactory {
    public RippleNodeFactory(long color, boolean bounded) {
    }
}
