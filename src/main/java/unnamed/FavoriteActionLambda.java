package unnamed;

/** The screen's effect: marks the peer's chat as the open one until the screen leaves it. */
public final class FavoriteActionLambda implements Action {
    public PeerRepository repository;
    public String peerId;
    public android.content.Context context;

    public FavoriteActionLambda(int kind) {
    }

    @Override
    public Object invoke(Object scope) {
        repository.openPeerId = peerId;
        return (DisposableEffectResult) () -> {
            if (peerId.equals(repository.openPeerId)) {
                repository.openPeerId = null;
            }
        };
    }
}
