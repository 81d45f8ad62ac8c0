package unnamed;

/** The private chat's footer: its button calls the content callback. */
public final class FooterLambda implements BiCallback {
    public Producer callback;
    public ChatController controller;

    public FooterLambda(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).record("ChatFooter", callback, controller);
        return kotlin.Unit.INSTANCE;
    }
}
