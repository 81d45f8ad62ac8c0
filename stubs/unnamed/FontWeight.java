// Stands in for Compose text's FontWeight.
package unnamed;

public final class FontWeight {
    /** The weight of the DM header's title (SemiBold). */
    public static final FontWeight TITLE = new FontWeight(600);
    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "FontWeight(" + weight + ")";
    }

    /** FontWeight.Bold. */
    public static final FontWeight BOLD = new FontWeight(700);
}
