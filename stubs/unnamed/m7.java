// Stands in for a Compose pointer-input handler lambda bound to its node (kind picks the merged role).
package unnamed;

public final class m7 {
    public Object b;

    public m7(int kind) {
    }
}
