// Stands in for Compose graphics' Shadow.
package unnamed;

public class ShadowValue {
    public long color;
    public long offset;
    public float blurRadius;

    public ShadowValue(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public ShadowValue() {
    }
}
