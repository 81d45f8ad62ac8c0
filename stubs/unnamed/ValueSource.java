package unnamed;

/** Stand-in for kotlinx.coroutines.flow.StateFlow's read side: the current value. */
public interface ValueSource {
    Object getValue();
}
