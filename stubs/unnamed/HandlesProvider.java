// Stands in for AndroidX lifecycle's SavedStateHandlesProvider: the registry's restored bundle, taken once by performRestore.
package unnamed;

import android.os.Bundle;

public final class HandlesProvider implements StateProvider {
    public SavedStateRegistry registry;
    private boolean restored;
    public Bundle restoredState;

    public void performRestore() {
        if (!restored) {
            restoredState = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            restored = true;
        }
    }
}
