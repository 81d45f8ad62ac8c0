// Stands in for Compose UI's FloatingTextActionModeCallback: an ActionMode.Callback2 around the toolbar's callback.
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Each method here ignores callback, unlike Compose, which hands each step to it.
 */
public final class ActionModeWrapper extends ActionMode.Callback2 {
    public TextActionCallback callback;

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
