package unnamed;
// Stands in for a counter cell.
public final class Counter {
    public int count;
}
