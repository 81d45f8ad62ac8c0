// Stands in for Compose UI's ContentCaptureEventType.
package unnamed;

public enum ContentCaptureEventType {
    VIEW_APPEAR, VIEW_DISAPPEAR
}
