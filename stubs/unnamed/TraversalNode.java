// Stands in for Compose UI's focus traversal nodes: the scheduled nodes and the active chain.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TraversalNode extends UiNode {
    public static ArrayList<TraversalNode> scheduledTraversals = new ArrayList<>();
    public static List activeChain = new ArrayList<>();
    public boolean isAttached;
    public boolean isGroup;
    public boolean isFocusable;
    public TraversalNode parent;
    public List<TraversalNode> chainNodes = new ArrayList<>();

    public TraversalNode parentGroup() {
        TraversalNode p = parent;
        while (p != null && !p.isGroup) {
            p = p.parent;
        }
        return p;
    }

    public List<TraversalNode> chain() {
        return chainNodes;
    }

    public static TraversalNode activated;
}
