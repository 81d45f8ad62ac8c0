package unnamed;
// Stands in for a listener list a function reference adds to.
public final class CallbackRegistry {
    public final java.util.List<Action> listeners = new java.util.ArrayList<>();
}
