/*
 * Publishes focus semantics for a node by recording whether its focus node is focused and exposing
 * a request-focus action. That action is a DispatchTask with id 11 that is created once and then
 * reused.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final public class PainterNode extends ParentNode implements SemanticsProvider {
    public FocusNode focusNode;

    public DispatchTask requestFocusAction;

    @Override
    public final void applySemantics(final SemanticsConfig config) {
        boolean focused = this.focusNode.focusState().isFocused();
        PropertyRef[] properties = SemanticsProps.PROPERTIES;
        SemanticsKey focusedKey = SemanticsKeys.FOCUSED;
        PropertyRef property = SemanticsProps.PROPERTIES[4];
        config.set(focusedKey, focused);
        DispatchTask action = this.requestFocusAction;
        if (action == null) {
            action = new DispatchTask(11);
            action.payload = this;
            // The store-store fence orders the payload write before the field write, so a thread
            // that sees the cached action also sees its payload.
            VarHandle.storeStoreFence();
            this.requestFocusAction = action;
        }

        config.set(SemanticsActions.REQUEST_FOCUS, new AccessibilityAction(null, action));
    }
}
