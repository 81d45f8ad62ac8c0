package unnamed;
// Stands in for Compose foundation's interaction list state (the pointer events seen so far).
public final class PointerEventLog {
    public final java.util.List<Object> interactions = new java.util.ArrayList<>();
}
