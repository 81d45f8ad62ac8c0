/*
 * An immutable pair of a float progress and a non-null Feature, with equality, hashing and a
 * string form based on both values.
 */
package unnamed;

public final class ProgressableFeature {
    public final float progress;

    public final Feature feature;

    public ProgressableFeature(float progress, Feature feature) {
        // A null feature fails at once with a NullPointerException that names it.
        if (feature == null) { throw new NullPointerException("feature"); }

        this.progress = progress;
        this.feature = feature;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressableFeature)) return false;
        ProgressableFeature obj = (ProgressableFeature) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.progress, obj.progress) != 0) return false;
        if (!Checks.areEqual(this.feature, obj.feature)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Float.hashCode(this.progress);
        // The hash is the progress hash times 31 plus the feature hash, so it stays consistent
        // with equals.
        return this.feature.hashCode() + hashCode * 31;
    }

    @Override
    public String toString() {
        float f = this.progress;
        return "ProgressableFeature(progress=" + f + ", feature=" + this.feature + ")";
    }
}
