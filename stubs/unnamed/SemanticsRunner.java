// Stands in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat as the semantics-change checker.
package unnamed;

public abstract class SemanticsRunner {
    public LayoutHostView host;
    public boolean checkScheduled;

    public abstract void checkForSemanticsChanges();
}
