// Stands in for Compose animation's SizeTransform.
package unnamed;

public class SizeTransformValue {
    public boolean clip;

    public SizeTransformValue(boolean clip) {
        this.clip = clip;
    }

    public SizeTransformValue() {
    }
}
