package unnamed;

/** Stand-in for Compose runtime and UI helpers merged into one class (mutableStateOf, invalidateDraw). */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static MutableState mutableStateOf(Object value) {
        return new ObservableState(value);
    }

    /** invalidateDraw: counted on the node. */
    public static void invalidate(UiNode node) {
        node.drawInvalidations++;
    }
}
