// Stands in for Compose animation's TweenSpec.
package unnamed;

/**
 * Fields stay settable, unlike TweenSpec's read-only properties.
 */
public class TweenAnimation {
    public int durationMillis;
    public int delay;
    public Easing easing;

    public TweenAnimation(int durationMillis, int delay, Easing easing) {
        this.durationMillis = durationMillis;
        this.delay = delay;
        this.easing = easing;
    }
}
