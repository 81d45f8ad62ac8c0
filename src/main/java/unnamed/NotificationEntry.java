package unnamed;

/** One message waiting in a peer's notification. */
public final class NotificationEntry {
    public String sender;
    public String text;
    public long timestamp;
}
