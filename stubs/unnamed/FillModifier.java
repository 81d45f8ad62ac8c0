package unnamed;

/** Stand-in for Compose foundation's FillElement (also met as n70): fills the width, the height or both. */
public final class FillModifier implements Modifier {
    public final String direction;

    public FillModifier(String direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        return "fillMax" + direction;
    }
}
