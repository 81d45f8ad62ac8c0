// Stands in for a Compose node that may be attached.
package unnamed;

public class AttachedNode {
    public boolean isAttached;
    public Object owner;
}
