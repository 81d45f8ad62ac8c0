package unnamed;

/** Stand-in for a compiled Compose lambda class picked by kind; holds the node it works on. */
public final class ExcludeFilter {
    public final int kind;
    public Object sink;

    public ExcludeFilter(int kind) {
        this.kind = kind;
    }
}
