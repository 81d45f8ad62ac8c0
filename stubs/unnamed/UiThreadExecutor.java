// Stands in for Compose UI's AndroidTextToolbar: the view it shows the floating action mode on, and that mode.
package unnamed;

public final class UiThreadExecutor {
    public android.view.View view;
    public android.view.ActionMode actionMode;
}
