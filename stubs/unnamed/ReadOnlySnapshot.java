/*
 * Read-only snapshot whose nested snapshots reuse its id and invalid set and keep only the new
 * read observer.
 */
package unnamed;

/** Stand-in for Compose runtime's ReadonlySnapshot. */
public final class ReadOnlySnapshot extends StateSnapshot {
    public ReadOnlySnapshot(long id, BitMask invalid, Action readObserver) {
        super(id, invalid, readObserver);
    }

    @Override
    public StateSnapshot takeNestedSnapshot(Action readObserver) {
        return new ReadOnlySnapshot(id, invalid, readObserver);
    }
}
