package unnamed;
// Stands in for a registry of entries.
public final class EntryRegistry {
    public EntryRegistry(java.util.Map entries) {
    }
}
