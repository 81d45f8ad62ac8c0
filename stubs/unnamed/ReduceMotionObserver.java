// Stands in for Wear Compose's observer of Settings.Global "reduce_motion": re-reads it into MotionSettings.
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public final class ReduceMotionObserver extends ContentObserver {
    private final ContentResolver resolver;

    public ReduceMotionObserver(ContentResolver resolver, Handler handler, int kind) {
        super(handler);
        this.resolver = resolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        MotionSettings.reduceMotion.setValue(Settings.Global.getInt(resolver, "reduce_motion", 0) == 1);
    }
}
