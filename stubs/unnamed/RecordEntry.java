package unnamed;
// Stands in for a Compose style entry made by EventRecord.of(kind).
public final class RecordEntry {
    public final int kind;

    public RecordEntry(int kind) {
        this.kind = kind;
    }
}
