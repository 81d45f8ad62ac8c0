// Stands in for Compose animation's animateDpAsState; with no frame clock the value is at its target.
package unnamed;

public final class AnimationSupport {
    public static State animateDp(float target, TweenAnimation spec, String label, Composer composer) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = CoroutineUtils.mutableStateOf(new DpValue(target));
            composer.updateRememberedValue(o);
        }
        MutableState state = (MutableState) o;
        state.setValue(new DpValue(target));
        return state;
    }
}
