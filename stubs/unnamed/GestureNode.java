package unnamed;
// Stands in for Compose foundation's clickable pointer node: its scope and the ancestor searched for a gesture handler.
public class GestureNode extends UiNode {
    public kotlinx.coroutines.CoroutineScope scope;
    public Object ancestor;

    public kotlinx.coroutines.CoroutineScope coroutineScope() {
        return scope;
    }
}
