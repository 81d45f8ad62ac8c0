// Stands in for Compose UI's Modifier companion: the empty modifier.
package unnamed;

/**
 * then returns its argument, so chaining onto this adds nothing.
 */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1 predicate) {
        return true;
    }

    @Override
    public Object foldIn(Object operation, Object initial) {
        return initial;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
