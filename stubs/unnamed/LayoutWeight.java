package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement: the share of the remaining space in a Row or Column. */
public final class LayoutWeight implements Modifier {
    public float weight;
    public boolean fill;

    @Override
    public String toString() {
        return "weight(" + weight + (fill ? ")" : ", fill=false)");
    }
}
