package unnamed;

/** Stand-in for Kotlin's KProperty reference of a delegated semantics property. */
public final class PropertyRef {
    public final int index;

    public PropertyRef(int index) {
        this.index = index;
    }
}
