package unnamed;

/** The user details' trust line: whether the peer is verified (port is its id). */
public final class NullContent implements ComposeLambda3 {
    public SessionHolder session;
    public String port;
    public PeerFlags flags;
    public ColorPalette state;

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        TextComposables.text(flags.isVerified ? "Verified" : "Not verified", null, state.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, (Composer) composer, 0, 0, 65530);
        return kotlin.Unit.INSTANCE;
    }
}
