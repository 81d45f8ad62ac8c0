// Stands in for Compose animation's FastOutSlowInEasing.
package unnamed;

public final class EasingDefaults {
    /** CubicBezierEasing(0.4, 0, 0.2, 1). */
    public static final Easing DEFAULT = new Easing() {
        @Override
        public String toString() {
            return "FastOutSlowInEasing";
        }
    };
}
