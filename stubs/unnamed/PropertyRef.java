package unnamed;

/** Stand-in for Kotlin's KProperty reference of a delegated semantics property. */
public final class PropertyRef {
    public PropertyRef(int index) {
    }
}
