package unnamed;

/** Stand-in for Compose UI's Measurable. */
public interface MeasurableChild {
    TargetDrawable measure(long constraints);
}
