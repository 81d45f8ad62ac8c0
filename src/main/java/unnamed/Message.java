package unnamed;

/** A chat message, as far as the orderings here read it: the thread it belongs to. */
public class Message {
    public String threadId;

    // What the watch's notifications read: the sender's name and peer id, the text and when it was sent.
    public String sender;
    public String senderPeerId;
    public String content;
    public java.util.Date timestamp;

    // What a sent message also carries: its id, whether it is private, the recipient's nickname and the delivery state.
    public String id;
    public boolean isPrivate;
    public String recipientNickname;
    public MessageStatus deliveryStatus;

    public Message() {
    }

    /** The default-arguments form the sends use: mask bit 0 gives a random id; the fourth argument (left at its
     * default by the sends here) is not kept. */
    public Message(String id, String sender, String content, Object unused, java.util.Date timestamp, boolean isPrivate,
            String recipientNickname, String senderPeerId, MessageStatus deliveryStatus, int mask) {
        this.id = (mask & 1) != 0 ? java.util.UUID.randomUUID().toString() : id;
        this.sender = sender;
        this.content = content;
        this.timestamp = timestamp;
        this.isPrivate = isPrivate;
        this.recipientNickname = recipientNickname;
        this.senderPeerId = senderPeerId;
        this.deliveryStatus = deliveryStatus;
    }
}
