// Stands in for Compose graphics' WhitePoint (CIE xy).
package unnamed;

public final class WhitePointValue {
    public final float x;
    public final float y;

    public WhitePointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** XYZ with Y = 1, a fresh array each call. */
    public float[] toXyz() {
        return new float[] {x / y, 1f, (1f - x - y) / y};
    }
}
