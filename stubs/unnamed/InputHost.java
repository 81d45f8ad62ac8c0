// Stands in for Compose UI's TextInputServiceAndroid as the owner of the view a base input connection uses.
package unnamed;

public final class InputHost {
    public android.view.View view;
}
