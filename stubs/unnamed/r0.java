// Stands in for Compose UI's AccessibilityAction (renamed r0): a label and the action.
package unnamed;

public final class r0 {
    public final String a;
    public final Producer b;

    public r0(String label, Producer action) {
        this.a = label;
        this.b = action;
    }
}
