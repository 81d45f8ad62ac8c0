// Stands in for Compose text's TextGeometricTransform.
package unnamed;

public class TextTransform {
    public float scaleX;
    public float skewX;

    public TextTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    public TextTransform() {
    }
}
