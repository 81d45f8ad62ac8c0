package unnamed;

/**
 * The small lambdas the watch service wires into the bridge (status, peer, context provider, lazy
 * factories, delegates' callbacks), picked by kind, with what they capture in e and f. Their bodies
 * are not in this code; a call reports that.
 */
public final class ServiceHook implements Producer {
    public final int kind;
    public final boolean flag;
    public Object e;
    public Object f;

    public ServiceHook(int kind) {
        this(kind, false);
    }

    public ServiceHook(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("service hook " + kind + " has no body here");
    }
}
