package unnamed;

/** Stand-in for Compose runtime's SnapshotApplyResult. */
public final class SnapshotApplyResult {
    public static final SnapshotApplyResult SUCCESS = new SnapshotApplyResult();
}
