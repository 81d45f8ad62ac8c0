package unnamed;

/** Stand-in for Compose animation's AnimationVector.copy. */
public final class Vectors {
    public static AnimationVector copy(AnimationVector vector) {
        return new AnimationVector(vector.values.clone());
    }
}
