// Stands in for the default packed colour a LongHolder starts from: Color.Unspecified.
package unnamed;

public final class LongDefaults {
    public static final long DEFAULT_VALUE = ColorValues.UNSPECIFIED;

    private LongDefaults() {
    }
}
