package unnamed;

/**
 * Maps one double value to another.
 */
public interface DoubleTransform {
    /**
     * Takes and returns a primitive double, so null never occurs.
     */
    double transform(double x);
}
