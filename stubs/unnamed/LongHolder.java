package unnamed;
// Stands in for a holder of a long default.
public final class LongHolder {
    public long value;
}
