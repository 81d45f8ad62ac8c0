package unnamed;

/** Stand-in for Compose foundation's ColumnScope as a Card's content gets it. */
public interface ContainerScope {
    ContainerScope INSTANCE = new ContainerScope() {
    };
}
