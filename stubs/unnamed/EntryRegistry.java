// Stands in for a Compose default registry: entries kept in the map it is given.
package unnamed;

public final class EntryRegistry {
    public final java.util.Map entries;

    public EntryRegistry(java.util.Map entries) {
        this.entries = entries;
    }
}
