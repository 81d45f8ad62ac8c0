package unnamed;
// Stands in for a change tracker.
public final class ChangeTracker {
}
