package unnamed;

/** The watch service's hooks the bridge calls: status, message, peer and disconnect. */
public final class ServiceCallbacks {
    public Object statusCallback;
    public Object messageCallback;
    public Object peerCallback;
    public Object disconnectCallback;
}
