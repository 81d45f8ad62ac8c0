package unnamed;

/** Stand-in for Compose runtime's SnapshotMutationPolicy; DEFAULT is structural equality. */
public final class DefaultKey {
    public static final DefaultKey DEFAULT = new DefaultKey();

    public boolean equivalent(Object a, Object b) {
        return Checks.areEqual(a, b);
    }
}
