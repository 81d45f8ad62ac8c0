/*
 * Immutable path segment holding three coordinate pairs, with value equality, a matching hash and
 * a readable text form.
 */
package unnamed;

public final class CurveTo extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurveTo)) {
            return false;
        }
        CurveTo curveTo = (CurveTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so equality
        // stays consistent with the Float.hashCode values used for hashing.
        if (Float.compare(this.x1, curveTo.x1) != 0 ||
            Float.compare(this.y1, curveTo.y1) != 0 ||
            Float.compare(this.x2, curveTo.x2) != 0 ||
            Float.compare(this.y2, curveTo.y2) != 0 ||
            Float.compare(this.x3, curveTo.x3) != 0 ||
            Float.compare(this.y3, curveTo.y3) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Coordinates are folded in the order x1, y1, x2, y2, x3, y3, starting from
        // Float.hashCode(x1) times 31 and passing 31 at every step, with y3's hash added last.
        return Float.hashCode(this.y3) + ComposerUtils.hashFloat(this.x3, ComposerUtils.hashFloat(this.y2, ComposerUtils.hashFloat(this.x2, ComposerUtils.hashFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        float f = this.x1;
        float f2 = this.y1;
        float f3 = this.x2;
        float f4 = this.y2;
        float f5 = this.x3;
        float f6 = this.y3;
        StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(f);
        sb.append(", y1=");
        sb.append(f2);
        sb.append(", x2=");
        sb.append(f3);
        sb.append(", y2=");
        sb.append(f4);
        sb.append(", x3=");
        sb.append(f5);
        sb.append(", y3=");
        // y3 and the closing parenthesis are handed to the helper that ends the string.
        return ComposerUtils.finishWithFloat(sb, f6, ')');
    }
}
