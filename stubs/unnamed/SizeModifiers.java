// Stands in for Compose foundation's size modifiers.
package unnamed;

public final class SizeModifiers {
    /**
     * A constant here, unlike Compose's fillMaxWidth, a function taking a fraction.
     */
    public static final Modifier FILL_MAX_WIDTH = new ModifierElement("fillMaxWidth");

    public static Modifier size(Modifier modifier, float dp) {
        return modifier.then(new ModifierElement("size", dp));
    }

    public static final FillModifier fillMaxSize = new FillModifier("fillMaxSize");
}
