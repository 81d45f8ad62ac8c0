// Stands in for Compose UI's ContentCaptureEvent: a node id, the session, its type and the structure.
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final Object sessionId;
    public final ContentCaptureEventType type;
    public final Object structure;

    public ContentCaptureEvent(int id, Object sessionId, ContentCaptureEventType type, Object structure) {
        this.id = id;
        this.sessionId = sessionId;
        this.type = type;
        this.structure = structure;
    }
}
