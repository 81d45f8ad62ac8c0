// Stands in for Compose animation's ContentTransform (its size transform here).
package unnamed;

public class ContentTransformValue {
    public SizeTransformValue sizeTransform;

    public ContentTransformValue(SizeTransformValue sizeTransform) {
        this.sizeTransform = sizeTransform;
    }
}
