package unnamed;

/** The chat controller's action: starts the Noise handshake with the peer over the mesh when no session is established. */
public final class SessionActionLambda implements Producer {
    public ChatSession sessions;
    public String peerId;
    public android.content.Context context;

    public SessionActionLambda(int kind) {
    }

    @Override
    public Object invoke() {
        if (sessions != null && !sessions.hasSession(peerId)) {
            sessions.messaging.startHandshake(peerId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
