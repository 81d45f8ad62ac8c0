package unnamed;

/** Stand-in for the Compose runtime's Applier: add is its down(node), stepping into a node. */
public interface Sink {
    void add(Object node);
}
