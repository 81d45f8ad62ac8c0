package unnamed;

/** Stand-in for Compose UI's PositionCalculator: screen position to local position. */
public interface RootModuleNode {
    long convertPosition(long position);
}
