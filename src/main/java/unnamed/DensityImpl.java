/*
 * Mutable holder for a density and a font scale, exposed through DensityInfo. Equality, hash and
 * text form are all built from these two floats.
 */
package unnamed;

public final class DensityImpl implements DensityInfo {
    public float density;
    public float fontScale;

    @Override
    public final float density() {
        return density;
    }

    @Override
    public final float fontScale() {
        return fontScale;
    }

    @Override
    public final String toString() {
        return ComposerUtils.finishWithFloat(new StringBuilder("DensityImpl(density=").append(density).append(", fontScale="), fontScale, ')');
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(density);
        result = 31 * result + Float.hashCode(fontScale);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DensityImpl)) return false;

        DensityImpl that = (DensityImpl) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, matching
        // Float.hashCode, so equal objects always hash alike.
        if (Float.compare(density, that.density) != 0) return false;
        return Float.compare(fontScale, that.fontScale) == 0;
    }
}
