package unnamed;

/** Stand-in for Compose foundation's size modifiers (also met as aw1): fillMaxWidth, fillMaxSize and size. */
public final class SizeModifiers {
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier("Width");
    public static final FillModifier FILL_MAX_SIZE = new FillModifier("Size");

    private SizeModifiers() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return new CombinedModifier(modifier, "size(" + size + ")");
    }
}
