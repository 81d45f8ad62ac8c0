// Stands in for Compose foundation's AbstractClickableNode (renamed m): the click handler and the node's hooks.
package unnamed;

import android.view.KeyEvent;
import kotlinx.coroutines.CoroutineScope;

public abstract class m extends UiNode {
    public final w11 interactionSource;
    public final zh0 indication;
    public final String role;
    public final Producer onClick;
    public final Producer z;
    public CoroutineScope coroutineScope;

    public m(w11 interactionSource, zh0 indication, boolean enabled, boolean unused, String role, ym1 semanticsRole, Producer onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.role = role;
        this.onClick = onClick;
        this.z = () -> onClick.invoke();
    }

    /** The node's coroutine scope (Modifier.Node.coroutineScope). */
    public CoroutineScope r0() {
        return coroutineScope;
    }

    public abstract void G0(au1 semantics);

    public abstract l02 H0();

    public abstract void M0();

    public abstract boolean N0(KeyEvent event);

    public abstract void O0(KeyEvent event);

    public abstract void x0();
}
