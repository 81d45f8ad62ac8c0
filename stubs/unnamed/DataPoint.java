package unnamed;

/** Stand-in for Compose's velocity-tracker sample: a time in ms and a value. */
public final class DataPoint {
    public long time;
    public float value;
}
