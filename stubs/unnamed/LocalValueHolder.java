package unnamed;

/** Stand-in for Compose runtime's ValueHolder of a CompositionLocal (static, dynamic, computed or lazy). */
public interface LocalValueHolder {
}
