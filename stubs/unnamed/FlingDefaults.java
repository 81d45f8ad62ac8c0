package unnamed;
// Stands in for Compose foundation's platform fling friction.

import android.view.ViewConfiguration;

/** Stand-in for Compose foundation's platform fling friction: the platform scroll friction. */
public final class FlingDefaults {
    public static final float friction = ViewConfiguration.getScrollFriction();
}
