package unnamed;

/** Stand-in for Compose animation's AnimationVector: its float components. */
public final class AnimationVector {
    public final float[] values;

    public AnimationVector(float... values) {
        this.values = values;
    }

    public void reset() {
        java.util.Arrays.fill(values, 0f);
    }
}
