package unnamed;
// Stands in for Compose foundation's text selection preparation state (the pending selection anchor).
public final class SelectionState {
    public Object pending;
}
