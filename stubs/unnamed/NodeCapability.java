package unnamed;

/** Stand-in for Compose UI's node-capability marker interfaces. */
public interface NodeCapability {
}
