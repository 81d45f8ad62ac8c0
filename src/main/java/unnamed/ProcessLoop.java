package unnamed;

import kotlin.Unit;

public final class ProcessLoop implements BiCallback {
    public int count;
    public Modifier modifier;
    public boolean enabled;
    public Producer onClick;
    public ButtonColors colors;
    public ButtonBorder border;
    public ComposableContent content;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed must be a non-null Integer; otherwise the cast or getClass above throws before
        // ButtonComposable.compose runs.
        ButtonComposable.compose(this.onClick, this.modifier, this.enabled, this.colors, this.border, this.content, (Composer) composer, ComposeHelpers.updateChangedFlags(805306417), this.count);
        return Unit.INSTANCE;
    }
}
