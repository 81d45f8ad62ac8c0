package unnamed;
// Stands in for a Compose style entry made by EventRecord.of(kind).
public final class RecordEntry {
    public RecordEntry(int kind) {
    }
}
