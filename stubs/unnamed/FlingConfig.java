package unnamed;

/** Stand-in for Compose foundation's FlingCalculator: the friction and the density-scaled deceleration. */
public final class FlingConfig {
    public float friction;
    public float physicalCoefficient;
}
