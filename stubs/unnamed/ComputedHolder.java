package unnamed;

/** Stand-in for Compose runtime's ComputedValueHolder: its compute block. */
public final class ComputedHolder implements LocalValueHolder {
    public Action compute;
}
