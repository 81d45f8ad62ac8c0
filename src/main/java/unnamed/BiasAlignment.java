/*
 * Places content of a given size inside a larger space by bias. On each axis, -1 puts it at the
 * start, 0 centres it and 1 puts it at the end. Right-to-left layout mirrors the horizontal bias.
 */
package unnamed;

public final class BiasAlignment implements Alignment {

    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // the low 32 bits hold the vertical extent, the high 32 bits the horizontal one
        float vertical = ((int) (space & 0xFFFFFFFFL) - (int) (size & 0xFFFFFFFFL)) / 2.0F;
        float sign = layoutDirection != LayoutDirection.Ltr ? horizontalBias * -1.0F : horizontalBias;
        // Example: space width 100, size width 40 and bias 0.5 give 1.5 * 30 = 45 in left-to-right
        // layout; right-to-left negates the bias, giving 0.5 * 30 = 15.
        float horizontal = (sign + 1f) * (((int) (space >> 32) - (int) (size >> 32)) / 2.0F);

        vertical = (1f + verticalBias) * vertical;

        int roundedHorizontal = Math.round(horizontal);
        // Masking the rounded vertical value keeps a negative offset from filling the high 32
        // bits.
        return (Math.round(vertical) & 0xFFFFFFFFL) | ((long) roundedHorizontal << 32);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiasAlignment)) return false;

        BiasAlignment that = (BiasAlignment) o;

        // Float.compare treats 0.0 and -0.0 as different and NaN as equal to NaN, which matches
        // Float.hashCode.
        if (Float.compare(horizontalBias, that.horizontalBias) != 0) return false;
        return Float.compare(verticalBias, that.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(horizontalBias);
        result = 31 * result + Float.hashCode(verticalBias);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(horizontalBias);
        sb.append(", verticalBias=");
        return ComposerUtils.finishWithFloat(sb, verticalBias, ')');
    }
}
