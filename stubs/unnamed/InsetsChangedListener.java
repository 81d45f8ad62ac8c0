// Stands in for Compose UI's ImmHelper30 listener: notes whether the IME insets are controllable.
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangedListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public AtomicBoolean changed;

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        changed.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
