// Stands in for Compose animation's SpringSpec.
package unnamed;

/**
 * Compares by identity, unlike SpringSpec's value equals.
 */
public class ComposeSpring {
    public float dampingRatio;
    public float stiffness;
    public Object visibilityThreshold;

    public ComposeSpring(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
