package unnamed;

/**
 * Stand-in for Compose runtime's SnapshotMutationPolicy (DEFAULT is structural equality), merged with a
 * coroutine context key holder.
 */
public final class DefaultKey {
    public static final DefaultKey DEFAULT = new DefaultKey();
    public static final Key FLOAT_VALUE_SOURCE = new Key();

    public boolean equivalent(Object a, Object b) {
        return Checks.areEqual(a, b);
    }

    /** A Kotlin object's instance merged into this class (DefaultValueProvider case 17). */
    public static final DefaultKey INSTANCE = new DefaultKey();
}
