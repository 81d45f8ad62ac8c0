// Stands in for Compose graphics' ColorSpaces Rgb: primaries, white point and the RGB to XYZ matrix (fromXyz is its inverse).
package unnamed;

public final class RgbSpace extends ColorSpec {
    public final float[] primaries;
    public final WhitePointValue whitePoint;
    public final float[] toXyz;
    public final float[] fromXyz;
    public final Object oetf;
    public final Object eotf;
    public final float min;
    public final float max;
    public final Object transferParameters;

    public RgbSpace(String name, float[] primaries, WhitePointValue whitePoint, float[] toXyz, Object oetf, Object eotf, float min, float max, Object transferParameters, int id) {
        super(name, 12884901888L, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.toXyz = toXyz;
        this.fromXyz = ComposeRuntimeUtils.invert3x3(toXyz);
        this.oetf = oetf;
        this.eotf = eotf;
        this.min = min;
        this.max = max;
        this.transferParameters = transferParameters;
    }
}
