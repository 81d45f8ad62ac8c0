// Stands in for Compose UI's ContentCaptureEvent: a node id and its type.
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final ContentCaptureEventType type;

    public ContentCaptureEvent(int id, Object sessionId, ContentCaptureEventType type, Object structure) {
        this.id = id;
        this.type = type;
    }
}
