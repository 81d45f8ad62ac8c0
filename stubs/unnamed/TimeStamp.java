// Stands in for a default value that carries the wall-clock time it was made at.
package unnamed;

public final class TimeStamp {
    public long millis;
}
