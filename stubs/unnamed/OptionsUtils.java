// Stands in for Compose UI's text-classification options: allow a background activity start.
package unnamed;

import android.app.ActivityOptions;

public final class OptionsUtils {
    public static ActivityOptions configure(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
