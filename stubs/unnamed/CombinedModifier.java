// Stands in for Compose UI's CombinedModifier: two modifiers in a chain.
package unnamed;

public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1 predicate) {
        return outer.all(predicate) && inner.all(predicate);
    }

    @Override
    public Object foldIn(Object operation, Object initial) {
        return inner.foldIn(operation, outer.foldIn(operation, initial));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CombinedModifier && outer.equals(((CombinedModifier) o).outer) && inner.equals(((CombinedModifier) o).inner);
    }

    @Override
    public int hashCode() {
        return outer.hashCode() + 31 * inner.hashCode();
    }

    /**
     * Prints "outer.inner", unlike Compose, which lists the chain's elements in brackets, joined
     * by commas.
     */
    @Override
    public String toString() {
        return outer + "." + inner;
    }
}
