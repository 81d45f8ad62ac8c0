package unnamed;

/** Stand-in for Compose runtime's MutableState. */
public interface MutableState extends State {
    void setValue(Object value);

    /** The delegate form setValue(thisRef, value) that the metrics call: the same write. */
    default void setValue(Object thisRef, Object value) {
        setValue(value);
    }
}
