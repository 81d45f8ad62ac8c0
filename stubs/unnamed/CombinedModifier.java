package unnamed;

/** Stand-in for Compose UI's CombinedModifier: an outer modifier followed by one element (described by its text). */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Object inner;

    public CombinedModifier(Modifier outer, Object inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public String toString() {
        return (outer == EmptyModifier.INSTANCE ? "" : outer + ".") + inner;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CombinedModifier && ((CombinedModifier) o).outer.equals(outer) && ((CombinedModifier) o).inner.equals(inner);
    }

    @Override
    public int hashCode() {
        return outer.hashCode() * 31 + inner.hashCode();
    }
}
