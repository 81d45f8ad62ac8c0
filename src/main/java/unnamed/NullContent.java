package unnamed;

import com.bitchat.watch.MainActivity;

/** The user details' trust line: whether the peer is verified (port is its id); a click opens the peer's verification screen. */
public final class NullContent implements ComposeLambda3 {
    public SessionHolder session;
    public String port;
    public PeerFlags flags;
    public ColorPalette state;

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Modifier open = ClickSupport.clickable(EmptyModifier.INSTANCE, "Verification", () -> {
            ((MainActivity) ((Composer) composer).consume(AndroidLocals.LOCAL_CONTEXT)).open("verification", port);
            return kotlin.Unit.INSTANCE;
        }, 0);
        TextComposables.text(flags.isVerified ? "Verified" : "Not verified", open, state.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, (Composer) composer, 0, 0, 65530);
        return kotlin.Unit.INSTANCE;
    }
}
