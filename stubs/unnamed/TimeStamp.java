package unnamed;
// Stands in for a clock reading default: the millis it was taken at.
public final class TimeStamp {
    public long millis;
}
