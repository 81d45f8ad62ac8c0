package unnamed;

/** Stand-in for Compose runtime's MutableState. */
public interface MutableState extends State {
    void setValue(Object value);
}
