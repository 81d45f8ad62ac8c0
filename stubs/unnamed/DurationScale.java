package unnamed;
// Stands in for Compose's MotionDurationScale.

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Stand-in for Compose's MotionDurationScale: a coroutine-context element with the animation scale factor. */
public final class DurationScale extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<DurationScale> KEY = new CoroutineContext.Key<DurationScale>() {
    };
    public final float scaleFactor;

    public DurationScale(float scaleFactor) {
        super(KEY);
        this.scaleFactor = scaleFactor;
    }
}
