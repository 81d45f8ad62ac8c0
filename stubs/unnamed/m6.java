package unnamed;
// Stands in for androidx.core's Display helpers.

import android.view.Display;
import android.view.RoundedCorner;

/** Stand-in for androidx.core's Display helpers: E reads a rounded corner (API 31+), or null. */
public final class m6 {
    public static ao1 E(Display display, int position) {
        RoundedCorner corner = display.getRoundedCorner(position);
        return corner == null ? null : new ao1(corner.getRadius());
    }
}
