package unnamed;

/** A chat message, as far as the orderings here read it: the thread it belongs to. */
public class Message {
    public String threadId;
}
