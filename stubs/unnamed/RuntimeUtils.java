package unnamed;

/** Stand-in for Compose runtime's ScopeMap factory: a map from reader to the states it read. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static java.util.HashMap<Object, ObjectSet> newScopeMap() {
        return new java.util.HashMap<>();
    }
}
