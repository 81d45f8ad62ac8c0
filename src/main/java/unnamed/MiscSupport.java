package unnamed;

import android.content.Context;
import java.util.List;

/** A chat's content: header, status, the messages, footer. The public chat has no header, controller or dialog. */
public final class MiscSupport {
    public static void chatContent(List messages, String nickname, String status, ChatController controller, Action showDialog, ComposableLambda header,
            ComposableLambda footer, Composer composer, int changed) {
        Object counter = composer.rememberedValue();
        if (counter == Composer.EMPTY) {
            // The size seen when the chat opens: only messages arriving after that are new.
            counter = CoroutineUtils.mutableStateOf(messages.size());
            composer.updateRememberedValue(counter);
        }
        // A new message from someone else vibrates once (MessageActionLambda state 0), run when the list's size changes.
        ComposeFunctions.launchedEffect(new MessageActionLambda(messages, nickname, (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT),
                (MutableState) counter, null), composer, messages.size());
        if (controller != null) {
            // Opening a chat with no session starts the handshake through the controller's action.
            ComposeFunctions.launchedEffect((scope, k) -> Boolean.TRUE.equals(controller.check.invoke(null)) ? kotlin.Unit.INSTANCE : controller.action.invoke(),
                    composer, controller);
        }
        composer.startNode();
        composer.createNode(() -> new LayoutNode("ChatList"));
        composer.currentNode().set("nickname", nickname);
        if (header != null) {
            // The list is at its top: the header shows expanded.
            header.invoke(true, composer, 0);
        }
        composer.record("Status", status);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        for (Object o : messages) {
            Message message = (Message) o;
            // Each row: its sender, then its text; a tap shows the text in the info dialog.
            TextComposables.text(message.sender, null, colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.caption, composer, 0, 0, 65530);
            TextComposables.text(message.content, showDialog == null ? null : ClickSupport.clickable(EmptyModifier.INSTANCE, "Show message", () -> {
                showDialog.invoke(message.content);
                composer.recompose();
                return kotlin.Unit.INSTANCE;
            }, 0), colors.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 0, 0, 65530);
        }
        footer.invoke(composer, 0);
        composer.end(true);
    }
}
