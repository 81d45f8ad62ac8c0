// Stands in for Compose animation's Transition.DeferredAnimation.
package unnamed;

public class DeferredAnimationValue {
    public DeferredAnimationValue(AnimatedTarget transition, TypeConverter converter, String label) {
    }
}
