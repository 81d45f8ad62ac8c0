package unnamed;
// Stands in for androidx.core's platform switch read as a.a.

import android.os.Build;

/** Stand-in for androidx.core's platform switch read as a.a: p() is true where Display has no rounded-corner API. */
public final class a {
    public static final a a = new a();

    public boolean p() {
        return Build.VERSION.SDK_INT < 31;
    }
}
