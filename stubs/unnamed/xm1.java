// Stands in for Compose material's ripple node factory, made with its colour and whether it is bounded.
package unnamed;

public final class xm1 {
    public xm1(long color, boolean bounded) {
    }
}
