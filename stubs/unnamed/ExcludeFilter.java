package unnamed;

/** Stand-in for a compiled Compose lambda class picked by kind; holds the node it works on. */
public final class ExcludeFilter {
    public Object sink;

    public ExcludeFilter(int kind) {
    }
}
