package unnamed;

import kotlin.Unit;

public final class ProcessLoop implements BiCallback {
    public int count;
    public Modifier config;
    public boolean enabled;
    public Producer state;
    public vg0 listener;
    public qg0 handler;
    public wr scope;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed must be a non-null Integer; otherwise the cast or getClass above throws before
        // ug0.a runs.
        ug0.a(this.state, this.config, this.enabled, this.listener, this.handler, this.scope, (Composer) composer, ab0.N(805306417), this.count);
        return Unit.INSTANCE;
    }
}
