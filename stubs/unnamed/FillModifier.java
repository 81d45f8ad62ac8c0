// Stands in for Compose foundation's FillElement (fillMaxSize and its kin).
package unnamed;

public final class FillModifier extends ModifierElement {
    public FillModifier(String name) {
        super(name);
    }
}
