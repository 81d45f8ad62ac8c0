package unnamed;
// Stands in for a long-valued composition-local default (0).
public final class LongDefaults {
    public static final long DEFAULT_VALUE = 0L;

    private LongDefaults() {
    }
}
