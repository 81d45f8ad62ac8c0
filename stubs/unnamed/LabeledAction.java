// Stands in for Compose UI's AccessibilityAction: its action.
package unnamed;

public final class LabeledAction {
    public final Producer action;

    public LabeledAction(String label, Producer action) {
        this.action = action;
    }
}
