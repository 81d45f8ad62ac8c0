package unnamed;
// Stands in for a registry of entries kept in a map.
public final class EntryRegistry {
    public final java.util.Map entries;

    public EntryRegistry(java.util.Map entries) {
        this.entries = entries;
    }
}
