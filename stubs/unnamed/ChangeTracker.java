package unnamed;
// Stands in for a change tracker (counts changes).
public final class ChangeTracker {
    public int changes;
}
