// Stands in for Compose animation's SizeTransform.
package unnamed;

public class SizeTransformValue {
    /** Whether the content is clipped to the animated size; on unless the transform turns it off. */
    public boolean clip = true;
}
