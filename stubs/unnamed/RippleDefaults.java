// Stands in for a Compose material object shared by the ripple defaults (built once, nothing read from it).
package unnamed;

public final class RippleDefaults {
}
