package unnamed;

/** The chat controller's check: whether the peer's session is established. */
public final class SessionCheckLambda implements Action {
    public ChatSession sessions;
    public String peerId;

    public SessionCheckLambda(int kind) {
    }

    @Override
    public Object invoke(Object ignored) {
        return sessions != null && sessions.hasSession(peerId);
    }
}
