/*
 * The chat screen as one shared value, reached through INSTANCE.
 */
package unnamed;

public final class ChatScreen extends Screen {
    public static final ChatScreen INSTANCE = new ChatScreen();
}
