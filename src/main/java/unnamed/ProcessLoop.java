package unnamed;

import kotlin.Unit;

public final class ProcessLoop implements BiCallback {
    public int count;
    public Modifier config;
    public boolean enabled;
    public Producer state;
    public ButtonColors listener;
    public ButtonBorder handler;
    public ComposableContent scope;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed must be a non-null Integer; otherwise the cast or getClass above throws before
        // ButtonComposable.compose runs.
        ButtonComposable.compose(this.state, this.config, this.enabled, this.listener, this.handler, this.scope, (Composer) composer, ComposeHelpers.updateChangedFlags(805306417), this.count);
        return Unit.INSTANCE;
    }
}
