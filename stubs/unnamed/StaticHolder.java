package unnamed;

/** Stand-in for Compose runtime's StaticValueHolder. */
public final class StaticHolder implements LocalValueHolder {
    public final Object value;

    public StaticHolder(Object value) {
        this.value = value;
    }
}
