// Stands in for Compose text's TextForegroundStyle (a colour).
package unnamed;

public final class SpanStyleHolder {
    private final long color;

    public SpanStyleHolder(long color) {
        this.color = color;
    }

    public long getColor() {
        return color;
    }
}
