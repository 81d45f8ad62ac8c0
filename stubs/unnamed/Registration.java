package unnamed;
// Stands in for Compose foundation's BringIntoViewRequester.

import java.util.ArrayList;

/** Stand-in for Compose foundation's BringIntoViewRequester: the nodes registered with it. */
public final class Registration {
    public final Registry registry = new Registry();

    public static final class Registry extends ArrayList<Object> {
        public void register(Object node) {
            add(node);
        }

        public void unregister(Object node) {
            remove(node);
        }
    }
}
