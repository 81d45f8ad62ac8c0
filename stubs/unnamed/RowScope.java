package unnamed;

/** Stand-in for Compose foundation's RowScope (also met as lq). */
public interface RowScope {
    RowScope INSTANCE = new RowScope() {
    };
}
