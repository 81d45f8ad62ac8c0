// Stands in for Compose UI's painterResource and AndroidX lifecycle's SavedStateHandle.createHandle.
package unnamed;

import android.os.Bundle;

public final class FrameworkSupport {
    public static PainterValue painterResource(int id, Composer composer) {
        return new PainterValue(id);
    }

    /** The default arguments, then the restored values over them. */
    public static SavedHandle createSavedStateHandle(Bundle restored, Bundle defaults) {
        SavedHandle handle = new SavedHandle();
        for (Bundle b : new Bundle[] {defaults, restored}) {
            if (b != null) {
                for (String key : b.keySet()) {
                    handle.values.put(key, b.get(key));
                }
            }
        }
        return handle;
    }

    /** The material mail icon. */
    public static VectorImage unreadIcon() {
        return UNREAD_ICON;
    }

    static final VectorImage UNREAD_ICON = new VectorImage("Email");
}
