package unnamed;

/** Stand-in for the Compose runtime's RememberManager (type only). */
public interface RememberTracker {
}
