package unnamed;
// Stands in for Compose foundation's focusable/hoverable interaction node: the interactions it has emitted, its source and scope.
public class InteractionNode extends UiNode {
    public final ElementSet pendingInteractions = new ElementSet();
    public InteractionSource interactionSource;
    public kotlinx.coroutines.CoroutineScope scope;
    public int enabledChanges;

    public kotlinx.coroutines.CoroutineScope coroutineScope() {
        return scope;
    }

    public void onEnabled() {
        enabledChanges++;
    }

    public void onDisabled() {
        enabledChanges++;
    }
}
