package unnamed;

/** Identifies a slot of a SlotTable (compared by identity). */
public final class SlotKey {
}
