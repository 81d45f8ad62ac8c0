package unnamed;

/** Stand-in for Compose UI's DelegatableNode. */
public interface ModifierNodeBase {
}
