package unnamed;
// Stands in for androidx.core's platform switch on the rounded-corner API.

import android.os.Build;

/** Stand-in for androidx.core's platform switch: unavailable() is true where Display has no rounded-corner API. */
public final class RoundedCornerSupport {
    public static final RoundedCornerSupport INSTANCE = new RoundedCornerSupport();

    public boolean unavailable() {
        return Build.VERSION.SDK_INT < 31;
    }
}
