package unnamed;

/** Stand-in for Compose foundation's RowScope. */
public interface RowScope {
    RowScope INSTANCE = new RowScope() {
    };
}
