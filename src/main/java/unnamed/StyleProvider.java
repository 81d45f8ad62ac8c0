package unnamed;

public interface StyleProvider extends ModifierNodeInterface {
    /**
     * Returns the shared StyleDefaults.DEFAULT unless an implementation overrides it.
     */
    default StyleValue getStyle() {
        return StyleDefaults.DEFAULT;
    }
}
