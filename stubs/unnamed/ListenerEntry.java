package unnamed;

/** Stand-in for a registered listener: source, target, callback and whether it is active. */
public final class ListenerEntry {
    public EventSource source;
    public EventTarget target;
    public UnsubscribeCallback callback;
    public boolean active;
}
