package unnamed;
// Stands in for a long-valued composition-local default: the packed colour Color.Unspecified (16).
public final class LongDefaults {
    public static final long DEFAULT_VALUE = ColorValues.UNSPECIFIED;
}
