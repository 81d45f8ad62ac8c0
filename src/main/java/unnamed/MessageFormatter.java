package unnamed;

/** The text a notification shows for a message. */
public final class MessageFormatter {
    public static String previewText(Message message) {
        return message.content;
    }
}
