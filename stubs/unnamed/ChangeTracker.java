// Stands in for a Compose change tracker object (made with nothing in it).
package unnamed;

public final class ChangeTracker {
}
