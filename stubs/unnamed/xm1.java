// Stands in for Compose material's ripple node factory: its colour and whether it is bounded.
package unnamed;

public final class xm1 {
    public final long color;
    public final boolean bounded;

    public xm1(long color, boolean bounded) {
        this.color = color;
        this.bounded = bounded;
    }
}
