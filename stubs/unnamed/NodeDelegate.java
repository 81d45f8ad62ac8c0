package unnamed;

/** Stand-in for Compose UI's DelegatableNode as handed out by an indication factory. */
public interface NodeDelegate {
}
