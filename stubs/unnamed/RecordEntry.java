// Stands in for a small Compose value class made from one int (EventRecord.of).
package unnamed;

public final class RecordEntry {
    public final int value;

    public RecordEntry(int value) {
        this.value = value;
    }
}
