// Stands in for Compose foundation's TextAnnotatedStringNode: its substitution.
package unnamed;

public class TextStateNode extends UiNode {
    public Object substitution;
}
