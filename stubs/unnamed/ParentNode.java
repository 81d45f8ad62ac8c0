// Stands in for Compose UI's Modifier.Node as a delegating parent node (type only here).
package unnamed;

public abstract class ParentNode extends UiNode {
}
