package unnamed;

/** Stand-in for Compose UI's SemanticsModifierNode. */
public interface SemanticsProvider {
    void applySemantics(SemanticsConfig config);

    /** shouldClearDescendantSemantics. */
    default boolean isRenderBypassed() {
        return false;
    }
}
