package unnamed;

/** Stand-in for Compose text's FontWeight (also met as FontWeight). */
public final class FontHolder {
    public static final FontHolder BOLD = new FontHolder(700);
    public static final FontHolder TITLE = new FontHolder(600);
    public final int weight;

    public FontHolder(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "FontWeight(" + weight + ")";
    }
}
