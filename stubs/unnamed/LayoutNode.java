package unnamed;
// Stands in for Compose UI's LayoutNode.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Compose UI's LayoutNode: a node of the recorded composition tree, with the values set on it
 * (measure policy, modifier, text, colours, resource ids, handlers ...) and its children; it prints and searches. */
public final class LayoutNode {
    public final Object kind;
    public final Map<String, Object> values = new LinkedHashMap<>();
    public final List<LayoutNode> children = new ArrayList<>();
    public Object lookahead;
    public DensityInfo density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Owner owner;

    public LayoutNode(Object kind) {
        this.kind = kind;
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    /** The first node in this subtree (depth first, this one included) that the test accepts, or null. */
    public LayoutNode find(Predicate<LayoutNode> test) {
        if (test.test(this)) {
            return this;
        }
        for (LayoutNode child : children) {
            LayoutNode found = child.find(test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first node holding a value equal to the given one. */
    public LayoutNode findValue(Object value) {
        return find(n -> n.values.containsValue(value));
    }

    /** The subtree as indented lines: kind and values, children below. */
    public String print() {
        StringBuilder sb = new StringBuilder();
        print(sb, "");
        return sb.toString();
    }

    private void print(StringBuilder sb, String indent) {
        sb.append(indent).append(kind).append(values.isEmpty() ? "" : " " + values).append('\n');
        for (LayoutNode child : children) {
            child.print(sb, indent + "  ");
        }
    }

    @Override
    public String toString() {
        return "LayoutNode(" + kind + ")";
    }

    /** The composition locals in force at this node. */
    public ModifierNode locals = new ModifierNode();
}
