// Stands in for Compose runtime's ObservedScopeMap: the invalidated scopes and the change callback.
package unnamed;

public final class ObservedScope {
    public HashedSet invalidated = new HashedSet();
    public ValueCallback onChanged;
}
