package unnamed;

/** The private chat's controller: its session action and its session check. */
public final class ChatController {
    public Producer action;
    public Action check;
}
