package unnamed;

/**
 * Stand-in for library keys and defaults merged into one holder; DEFAULT is Compose runtime's
 * SnapshotMutationPolicy of structural equality.
 */
public class DefaultKey {
    public static final Key FLOAT_VALUE_SOURCE = new Key();

    public static final DefaultKey DEFAULT = new DefaultKey();

    public boolean equivalent(Object a, Object b) {
        return Checks.areEqual(a, b);
    }
}
