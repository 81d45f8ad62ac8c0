// Stands in for Compose graphics' Color.Unspecified.
package unnamed;

public final class ColorValues {
    public static final long UNSPECIFIED = 16L;
}
