// Stands in for Compose UI's FocusTargetNode: its focus state and requestFocus.
package unnamed;

public class FocusNode {
    public boolean focused;

    public FocusNode focusState() {
        return this;
    }

    public boolean isFocused() {
        return focused;
    }

    public static Boolean requestFocus(FocusNode node) {
        node.focused = true;
        return Boolean.TRUE;
    }
}
