// Stands in for a Compose default pairing a packed colour with a RecordEntry.
package unnamed;

public final class ColoredEntry {
    public long color;
    public RecordEntry entry;
}
