package unnamed;

/** A chat message, as far as the orderings here read it: the thread it belongs to. */
public class Message {
    public String threadId;

    // What the watch's notifications read: the sender's name and peer id, the text and when it was sent.
    public String sender;
    public String senderPeerId;
    public String content;
    public java.util.Date timestamp;
}
