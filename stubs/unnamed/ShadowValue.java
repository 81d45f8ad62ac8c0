// Stands in for Compose graphics' Shadow.
package unnamed;

public class ShadowValue {
    public long color;
    public long offset;
    public float blurRadius;
}
