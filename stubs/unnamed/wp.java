// Stands in for Compose graphics' Color companion: g = Color.Unspecified.
package unnamed;

public final class wp {
    public static final long g = ColorValues.UNSPECIFIED;
}
