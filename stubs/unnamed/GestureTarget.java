package unnamed;
// Stands in for Compose foundation's interaction receiver (a node told of each interaction).
public interface GestureTarget {
    void onInteraction(Object interaction);
}
