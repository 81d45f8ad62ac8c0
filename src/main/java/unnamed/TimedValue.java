/*
 * Adds a mutable `timestamp` field to TimedBase.
 */
package unnamed;

public final class TimedValue extends TimedBase {

  public long timestamp;
}
