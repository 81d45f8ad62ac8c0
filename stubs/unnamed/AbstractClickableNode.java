// Stands in for Compose foundation's AbstractClickableNode: the click handler and the node's hooks.
package unnamed;

import android.view.KeyEvent;
import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractClickableNode extends UiNode {
    public final InteractionSource interactionSource;
    public final Indication indication;
    public final String onClickLabel;
    public final Producer onClick;
    public final Producer performClick;
    public CoroutineScope coroutineScope;

    /**
     * The enabled flag and role are dropped in this stub, unlike Compose's AbstractClickableNode,
     * which keeps both.
     */
    public AbstractClickableNode(InteractionSource interactionSource, Indication indication, boolean enabled, boolean unused, String onClickLabel, Role role, Producer onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.performClick = () -> onClick.invoke();
    }

    /** The node's coroutine scope (Modifier.Node.coroutineScope). */
    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    public abstract void applyAdditionalSemantics(SemanticsPropertyReceiver semantics);

    public abstract SuspendingPointerInputModifierNode createPointerInputNode();

    public abstract void onCancelKeyInput();

    public abstract boolean onClickKeyDownEvent(KeyEvent event);

    public abstract void onClickKeyUpEvent(KeyEvent event);

    public abstract void onDetach();
}
