package unnamed;

/** The selected entry of a settings list. */
public final class OptionHolder {
    public Object value;
}
