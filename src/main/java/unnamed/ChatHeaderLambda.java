package unnamed;

/** The private chat's header: the peer header row with the peer's name, session state and flags. */
public final class ChatHeaderLambda implements BiCallback {
    public String displayName;
    public String peerId;
    public PeerInfo peerInfo;
    public Producer callback;
    public MutableState readyState;

    public ChatHeaderLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeRuntimeUtils.peerInfoHeader(displayName, peerId, (Boolean) readyState.getValue(), false, peerInfo.isFavorite, peerInfo.isVerified, callback, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
