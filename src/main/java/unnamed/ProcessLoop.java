package unnamed;

public final class ProcessLoop implements ec0 {
    public int count;
    public g01 config;
    public boolean enabled;
    public pb0 state;
    public vg0 listener;
    public qg0 handler;
    public wr scope;

    @Override
    public final Object f(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed must be a non-null Integer; otherwise the cast or getClass above throws before
        // ug0.a runs.
        ug0.a(this.state, this.config, this.enabled, this.listener, this.handler, this.scope, (xc0) composer, ab0.N(805306417), this.count);
        return oa2.a;
    }
}
