package unnamed;

import java.util.List;

/** The private chat's content: header, encryption status, the messages, footer. */
public final class MiscSupport {
    private MiscSupport() {
    }

    public static void chatContent(List messages, String nickname, String status, ChatController controller, Action showDialog, ComposableLambda header,
            ComposableLambda footer, Composer composer, int changed) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("ChatList"));
        LayoutNode list = composer.currentNode();
        list.set("nickname", nickname);
        list.set("controller", controller);
        list.set("showInfo", showDialog);
        header.invoke(composer, 0);
        composer.record("Status", status);
        for (Object message : messages) {
            composer.record("Message", message);
        }
        footer.invoke(composer, 0);
        composer.end(true);
    }
}
