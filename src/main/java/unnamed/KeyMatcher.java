package unnamed;

/** Matches subscription entries by key (kind 1: the entry's key equals key). */
public final class KeyMatcher {
    public Object key;

    public KeyMatcher(int kind) {
    }

    public boolean matches(SubscriptionEntry entry) {
        return Checks.areEqual(entry.key, key);
    }
}
