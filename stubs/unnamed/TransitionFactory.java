// Stands in for Compose animation's updateTransition and createDeferredAnimation.
package unnamed;

public final class TransitionFactory {
    /** The remembered transition of this slot, its target set to the given state. */
    public static AnimatedTarget updateTransition(Object targetState, String label, Composer composer, int changed) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = new AnimatedTarget(targetState, label);
            composer.updateRememberedValue(o);
        }
        AnimatedTarget transition = (AnimatedTarget) o;
        transition.targetState.setValue(targetState);
        return transition;
    }

    public static DeferredAnimationValue createDeferredAnimation(AnimatedTarget transition, TypeConverter converter, String label, Composer composer, int changed, int mask) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = new DeferredAnimationValue(transition, converter, label);
            composer.updateRememberedValue(o);
        }
        return (DeferredAnimationValue) o;
    }
}
