// Stands in for Compose text's TextGeometricTransform.
package unnamed;

public class TextTransform {
    public float scaleX;
    public float skewX;
}
