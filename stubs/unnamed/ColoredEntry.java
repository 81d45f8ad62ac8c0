package unnamed;
// Stands in for a Compose default that pairs a colour with a style entry.
public final class ColoredEntry {
    public long color;
    public RecordEntry entry;
}
