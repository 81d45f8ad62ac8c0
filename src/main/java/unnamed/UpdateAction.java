package unnamed;

public final class UpdateAction implements ec0 {
    public final int kind;
    public ug target;
    public pb0 state;

    public UpdateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        // Both kinds make the same call, so kind currently changes nothing.
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                this.target.b(this.state, (xc0) composer, ab0.N(7));
                break;
            default:
                ((Integer) changed).getClass();
                this.target.b(this.state, (xc0) composer, ab0.N(7));
                break;
        }
        return oa2.a;
    }
}
