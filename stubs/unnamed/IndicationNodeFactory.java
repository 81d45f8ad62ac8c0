package unnamed;

/** Stand-in for Compose foundation's IndicationNodeFactory. */
public interface IndicationNodeFactory {
    NodeDelegate create(InteractionSourceRef source);
}
