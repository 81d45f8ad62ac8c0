// Stands in for Compose UI's focus-restoring helper: restoreFocus gives focus back to the view it holds.
package unnamed;

public final class FocusHelper {
    public android.view.View view;

    public static void restoreFocus(FocusHelper helper) {
        helper.view.requestFocus();
    }
}
