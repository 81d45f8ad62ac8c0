/*
 * Plain mutable holder of constraints, two transitions, a pending layout and a one-shot flag; it
 * has no behavior, so callers read and write its public fields directly.
 */
package unnamed;

public final class LayoutNodeState {
    public Constraint eighthConstraint;

    public boolean oneShot;

    public Constraint statusBarTopPaddingBottomMargin;
    public Transition firstTransition;
    public PendingLayout pendingLayout;
    public Constraint secondConstraint;
    public Constraint seventhConstraint;
    public Constraint sixthConstraint;
    public Constraint thirdConstraint;
    public Constraint fourthConstraint;
    public Constraint firstConstraint = null;
    public Transition secondTransition = null;
}
