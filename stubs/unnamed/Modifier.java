package unnamed;

/** Stand-in for Compose UI's Modifier (an element of a node's modifier chain). */
public interface Modifier {

    /** This modifier followed by another (the empty modifier drops out). */
    default Modifier then(Modifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }

    /** Whether every element passes the predicate. */
    default boolean all(kotlin.jvm.functions.Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    /** Folds the elements outermost first; operation(acc, element). Operation comes first here. */
    default Object foldIn(Object operation, Object initial) {
        return ((kotlin.jvm.functions.Function2) operation).invoke(initial, this);
    }
}
