// Stands in for AndroidX activity's ComponentActivity as a view-model store and saved-state registry owner.
package unnamed;

public abstract class ActivityHelper extends android.app.Activity implements RegistryOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    /** The activity's posted menu refresh (DispatchRunnable case 4). */
    public static void configure(android.app.Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
