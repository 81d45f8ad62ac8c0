package unnamed;

/** Remembers the chat's controller, giving it the newest handlers each composition. */
public final class ControllerSupport {
    public static ChatController rememberController(Producer action, Action check, Composer composer) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = new ChatController();
            composer.updateRememberedValue(o);
        }
        ChatController controller = (ChatController) o;
        controller.action = action;
        controller.check = check;
        return controller;
    }
}
