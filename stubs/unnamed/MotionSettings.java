// Stands in for Wear Compose's cached "reduce motion" setting (null until first read).
package unnamed;

public final class MotionSettings {
    public static final ObservableState reduceMotion = new ObservableState(null);
}
