package unnamed;

/** A chat message, as far as the orderings here read it: the thread it belongs to. */
public class Message {
    public String threadId;

    // What the watch's notifications read: the sender's name and peer id, the text and when it was sent.
    public String sender;
    public String senderPeerId;
    public String content;
    public java.util.Date timestamp;

    // What a sent message also carries: its id.
    public String id;

    public Message() {
    }

    /** The default-arguments form the sends use: mask bit 0 gives a random id; the fourth argument (left at its
     * default by the sends here) and the privacy, recipient and delivery state are not kept. */
    public Message(String id, String sender, String content, Object unused, java.util.Date timestamp, boolean isPrivate,
            String recipientNickname, String senderPeerId, MessageStatus deliveryStatus, int mask) {
        this.id = (mask & 1) != 0 ? java.util.UUID.randomUUID().toString() : id;
        this.sender = sender;
        this.content = content;
        this.timestamp = timestamp;
        this.senderPeerId = senderPeerId;
    }
}
