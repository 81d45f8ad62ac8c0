package unnamed;

/** The mesh core's store slot; the core reads no member of it. */
public final class StoreHolder {
}
