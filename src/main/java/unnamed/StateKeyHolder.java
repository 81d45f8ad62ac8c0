/*
 * A node element keyed by a StateSource. Equality compares the key by reference, and createNode
 * builds a SessionHolder wired to an initializer. updateNode moves a new key onto an existing
 * holder, so a node can be kept across key changes.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class StateKeyHolder extends NodeElement {
    public StateSource key;

    public StateKeyHolder() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Keys compare by identity while hashCode uses key.hashCode; identical keys always hash
        // alike, so the two stay consistent.
        return this == obj || ((obj instanceof StateKeyHolder) && this.key == ((StateKeyHolder) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final UiNode createNode() {
        StateSource stateSource = this.key;
        SessionHolder sessionHolder = new SessionHolder();
        sessionHolder.key = stateSource;
        // The filter's sink points back at the holder, and the fence publishes the filter's field
        // before the initializer chain is attached to that same holder.
        ExcludeFilter excludeFilter = new ExcludeFilter(2);
        excludeFilter.sink = sessionHolder;
        VarHandle.storeStoreFence();
        SessionInitializer sessionInitializer = new SessionInitializer();
        sessionInitializer.chain = excludeFilter;
        sessionHolder.attachDelegate(sessionInitializer);
        return sessionHolder;
    }

    @Override
    public final void updateNode(UiNode stateNode) {
        ((SessionHolder) stateNode).key = this.key;
    }
}
