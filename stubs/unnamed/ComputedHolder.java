package unnamed;

/** Stand-in for Compose runtime's ComputedValueHolder. */
public final class ComputedHolder implements LocalValueHolder {
}
