package unnamed;

/** Stand-in for Compose runtime's ProvidedValue: the value given to a CompositionLocal, and how. */
public final class ProvidedEntry {
    public Object rawValue;
    public boolean explicitNull;
    public boolean dynamic;
    public DefaultKey policy;

    /** The effective value. */
    public Object computeValue() {
        return rawValue;
    }
}
