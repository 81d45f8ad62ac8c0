// Stands in for Compose animation's Transition.DeferredAnimation.
package unnamed;

public class DeferredAnimationValue {
    public AnimatedTarget transition;
    public TypeConverter converter;
    public String label;

    public DeferredAnimationValue(AnimatedTarget transition, TypeConverter converter, String label) {
        this.transition = transition;
        this.converter = converter;
        this.label = label;
    }

    public DeferredAnimationValue() {
    }
}
