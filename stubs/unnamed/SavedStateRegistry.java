// Stands in for AndroidX savedstate's SavedStateRegistry: providers by key and the restored bundles.
package unnamed;

import android.os.Bundle;
import java.util.LinkedHashMap;

public final class SavedStateRegistry {
    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    public Bundle restored;

    public StateProvider getSavedStateProvider(String key) {
        return providers.get(key);
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle b = restored.getBundle(key);
        restored.remove(key);
        return b;
    }
}
