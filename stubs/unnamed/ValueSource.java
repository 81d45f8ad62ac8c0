package unnamed;

/** Stand-in for kotlinx.coroutines.flow.StateFlow's read side: the current value. */
public interface ValueSource {
    Object getValue();

    /** The value read as a computation (DispatchTask case 1). */
    default Object compute() {
        return getValue();
    }
}
