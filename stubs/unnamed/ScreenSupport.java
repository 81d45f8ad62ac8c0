// Stands in for Compose collectAsState and the Wear dialog.
package unnamed;

public final class ScreenSupport {
    public static State collectAsState(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = CoroutineUtils.mutableStateOf(flow.getValue());
            composer.updateRememberedValue(o);
        }
        MutableState state = (MutableState) o;
        // Copies the flow's value at each composition; unlike Compose's collectAsState, nothing
        // collects later emissions.
        state.setValue(flow.getValue());
        return state;
    }

    public static void infoDialog(String text, Producer onDismiss, Composer composer, int changed) {
        composer.record("Dialog", text, onDismiss);
    }
}
