package unnamed;

/** A chat's footer: its reply button calls the content callback (the private chat's also gets its controller). */
public final class FooterLambda implements BiCallback {
    public Producer callback;
    public ChatController controller;

    public FooterLambda(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        TextComposables.text("Reply", ClickSupport.clickable(EmptyModifier.INSTANCE, "Reply", callback, 0), ((ColorPalette) c.consume(ThemeLocals.COLORS)).accent,
                0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, c, 0, 0, 65530);
        return kotlin.Unit.INSTANCE;
    }
}
