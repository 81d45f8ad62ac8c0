package unnamed;
// Stands in for Compose UI's DelegatingNode.

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose UI's DelegatingNode: keeps the nodes it delegates to. */
public abstract class BaseNode extends UiNode {
    public final List<Object> delegates = new ArrayList<>();

    public void attachDelegate(Object delegate) {
        delegates.add(delegate);
    }

    public void detachDelegate(Object delegate) {
        delegates.remove(delegate);
    }
}
