package unnamed;
// Stands in for androidx.core's Display helpers.

import android.view.Display;
import android.view.RoundedCorner;

/** Stand-in for androidx.core's Display helpers: getRoundedCorner reads a rounded corner (API 31+), or null. */
public final class DisplayCompat {
    public static RoundedCornerCompat getRoundedCorner(Display display, int position) {
        RoundedCorner corner = display.getRoundedCorner(position);
        return corner == null ? null : new RoundedCornerCompat(corner.getRadius());
    }
}
