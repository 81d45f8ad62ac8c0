package unnamed;

/** Stand-in for a Compose modifier-node interface (type only). */
public interface ModifierNodeInterface {
}
