package unnamed;

/**
 * The small lambdas the watch service wires into the bridge (status, peer, context provider, lazy
 * factories, delegates' callbacks), picked by kind, with what they capture in captured and callback: 5 (the session
 * manager's identity callback) keeps each authenticated peer's fingerprint in the crypto holder's map,
 * 8 provides its context service, 27 (the mailbox's listener) gives the sink whose bytes the bridge
 * sends to one peer. A call of any other kind throws UnsupportedOperationException.
 */
public final class ServiceHook implements Producer, Action, BiCallback {
    public final int kind;
    public Object captured;
    public Object callback;

    public ServiceHook(int kind) {
        this(kind, false);
    }

    public ServiceHook(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return captured;
        }
        throw new UnsupportedOperationException("service hook " + kind);
    }

    @Override
    public Object invoke(Object peerId) {
        if (kind == 27) {
            ByteDeliverer sink = new ByteDeliverer();
            sink.target = captured;
            sink.recipient = peerId;
            return sink;
        }
        throw new UnsupportedOperationException("service hook " + kind);
    }

    @Override
    public Object invoke(Object peerId, Object fingerprint) {
        if (kind == 5) {
            ((ContextHolder) captured).sessions.put(peerId, fingerprint);
            return kotlin.Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("service hook " + kind);
    }
}
